/*
 * An abstract data-binding base whose only addition is headerView. A subclass supplies the header,
 * and the other constructor arguments go unchanged to ViewDataBinding.
 */
package com.caldarel.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.screens.profile.user.ProfileHeaderView;

/**
 * Base type of the profile list header, a layout that is the header view itself.
 */
public abstract class ItemProfileHeaderBinding extends ViewDataBinding {
    public final ProfileHeaderView headerView;

    protected ItemProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProfileHeaderView headerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
    }
}

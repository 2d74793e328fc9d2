/*
 * Concrete binding for the bar item layout with no variables. mapBindings collects two tagged
 * views, the constructor hands them to the base class, and the dirty flag only records whether the
 * first bind has run.
 */
package com.caldarel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.widget.BadgeView;
import com.caldarel.android.ui.widget.TintImageView;

public class ViewBarItemBindingImpl extends ViewBarItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Nonzero means a bind is pending. The starting value of -1 covers the state before the
     * constructor's invalidateAll sets the flag to 1.
     */
    private long mDirtyFlags = -1;
    public ViewBarItemBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots,
                ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    /**
     * Claims every variable id as handled while storing nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Slot 0 goes to the tint image and slot 1 to the badge, matching the base constructor's
     * parameter order.
     */
    private ViewBarItemBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (TintImageView) bindings[0]
            , (BadgeView) bindings[1]
            );
        this.badgeView.setTag(null);
        this.tintImageView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }
}

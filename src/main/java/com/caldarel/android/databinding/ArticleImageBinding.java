/*
 * Data-binding base for an article image layout: a subclass passes in the inflated ImageView,
 * which is kept in the public final image field; the three leading arguments go unchanged to
 * ViewDataBinding.
 */
package com.caldarel.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base type of an article image block, a layout that is the image itself.
 */
public abstract class ArticleImageBinding extends ViewDataBinding {
    public final ImageView image;

    protected ArticleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}

/*
 * Abstract data-binding base for the article header preview, exposing its root ConstraintLayout
 * and its preview image. The bind methods attach it to a view that is already inflated.
 */
package com.caldarel.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.widget.PreviewImageView;

public abstract class ArticleHeaderPreviewBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final PreviewImageView previewImage;

    protected ArticleHeaderPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ConstraintLayout root, PreviewImageView previewImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.previewImage = previewImage;
    }

    /**
     * Falls back to the library's default binding component.
     */
    public static ArticleHeaderPreviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ArticleHeaderPreviewBinding bind(View view, Object component) {
        // Resolves the binding for this view through the data-binding library, using the layout id
        // shown, and casts the result.
        return (ArticleHeaderPreviewBinding) bind(component, view, 2131558448);
    }
}

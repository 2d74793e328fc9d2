/*
 * Holds the single FrameLayout of a screen whose layout is one frame, and passes the binding
 * component, root and local field count up to ViewDataBinding unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a screen that is a single FrameLayout.
 */
public abstract class FrameBindingBase extends ViewDataBinding {
    public final FrameLayout frame;

    protected FrameBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frame
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
    }
}

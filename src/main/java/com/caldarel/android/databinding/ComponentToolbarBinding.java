/*
 * Abstract data-binding base for the toolbar component, exposing its app bar and toolbar and
 * holding a click listener variable. Concrete subclasses wire that listener to the toolbar when
 * bindings execute.
 */
package com.caldarel.android.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.common.ToolbarClickListener;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ComponentToolbarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    /**
     * Set through setClickListener and read when bindings execute.
     */
    protected ToolbarClickListener clickListener;

    protected ComponentToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppBarLayout appBar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    public static ComponentToolbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ComponentToolbarBinding bind(View view, Object component) {
        // Resolves the binding through the data-binding library, using the layout id shown.
        return (ComponentToolbarBinding) bind(component, view, 2131558459);
    }

    public abstract void setClickListener(ToolbarClickListener listener);

}

/*
 * Concrete binding for the bottom bar layout. It accepts a position variable, maps two views into
 * the base fields and tracks through one dirty flag whether a bind is outstanding. Executing the
 * bindings changes no views and only clears that flag.
 */
package com.caldarel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewBottomBarBindingImpl extends ViewBottomBarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;
    public ViewBottomBarBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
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
            // This binding marks itself dirty with 2 rather than 1. hasPendingBindings only tests
            // for nonzero, so either value reports pending work.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 12 is accepted and routed to setPosition, where a non-Integer value
        // throws ClassCastException. Any other id returns false so the caller knows it was not
        // handled.
        switch (variableId) {
        case 12 :
            setPosition((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setPosition(Integer position) {
        // Accepted but not used.
    }

    private ViewBottomBarBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (View) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.divider.setTag(null);
        this.container.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }
}

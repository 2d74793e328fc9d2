/*
 * Binding for a layout with several root views. It maps a container LinearLayout and a divider
 * from the roots array into LinearContainerBinding. It takes one variable, count, through
 * setVariable or setCount. Storing count neither sets a dirty bit nor requests a rebind, and
 * executeBindings only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewsBinding extends LinearContainerBinding  {

    public ViewsBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ViewsBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root serves as the binding's root for the superclass, while setRootTag below
        // tags every root in the array.
        super(bindingComponent, roots[0], 0
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.divider.setTag(null);
        this.container.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a pass as pending and replaces the starting value of -1 when the
            // constructor calls this.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The value for id 12 is cast to Integer, so another type throws ClassCastException. Other
        // ids return false.
        if (12 == variableId) {
                        setCount((java.lang.Integer) variable);
            variableSet= true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @androidx.annotation.Nullable
    private java.lang.Integer mcount;

    /**
     * Only stores the value. The views are never updated from it, because executeBindings reads
     * nothing.
     */
    public void setCount(java.lang.Integer mcount) {
        this.mcount = mcount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

}

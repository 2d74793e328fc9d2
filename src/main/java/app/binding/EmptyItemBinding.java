/*
 * A data binding for a layout with no variables and no bound expressions, whose root
 * ConstraintLayout is the only mapped view. The dirty flag is set by invalidateAll and cleared by
 * executeBindings, which has nothing to write, so hasPendingBindings is true only between those
 * two calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyItemBinding extends EmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int i, Object o) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object object, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    private EmptyItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        // objects comes from mapBindings with a count of one, so index 0 is the only slot and it
        // holds the root.
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Field initializers run before this body, so the -1 start value is replaced here with 1,
        // which leaves a rebind pending.
        invalidateAll();
    }

    public EmptyItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }
}

/*
 * Data binding for a layout with one or more root views and no variables. It maps a message
 * TextView and a ProgressBar across all roots and passes the first root to the superclass. Its
 * binding work is only flag bookkeeping: invalidateAll marks bit 0 and requests a rebind, and
 * executeBindings just clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoadingBinding extends TextProgressBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseIds = null;

    public LoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings searches every root and fills two slots: slot 0 is the TextView and slot 1
        // is the ProgressBar.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, includes, sparseIds));
    }
    private LoadingBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (TextView) bindings[0]
            , (ProgressBar) bindings[1]
            );
        this.messageText.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // nothing is bound, only the pending flags are cleared
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

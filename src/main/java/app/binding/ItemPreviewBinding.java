/*
 * Data binding for a preview item with no variables. mapBindings finds the root and one image
 * view, the base class keeps them, and each bind pass only clears the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPreviewBinding extends PreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        // Slot 1 receives the view with this ID, which the constructor casts to PreviewImageView.
        VIEWS_BY_ID.put(2131362597, 1);
    }

    private long dirtyFlags = -1L;

    public ItemPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the ConstraintLayout root at 0 and the image at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_BY_ID));
    }

    private ItemPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
              , (com.caldarel.android.ui.widget.PreviewImageView) bindings[1]
            );
        // root here is the base class's view field, not the constructor's root parameter.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable ID is reported as set, and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views are updated; clearing the flag ends the pending state reported by
            // hasPendingBindings.
            this.dirtyFlags = 0;
        }
    }
}

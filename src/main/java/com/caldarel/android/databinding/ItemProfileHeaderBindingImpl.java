/*
 * Wraps a layout whose only captured view is a ProfileHeaderView at the root, with no variables or
 * expressions. The dirty flag is the only state: invalidateAll sets it to 0x1 and calls
 * requestRebind, and executeBindings clears it without touching any view. hasPendingBindings
 * therefore turns false after the first pass.
 */
package com.caldarel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.screens.profile.user.ProfileHeaderView;

public class ItemProfileHeaderBindingImpl extends ItemProfileHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flags
    private long dirtyFlags = -1L;

    public ItemProfileHeaderBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One slot is enough, since the root view at index 0 is the only view captured.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemProfileHeaderBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (ProfileHeaderView) bindings[0]
        );
        this.headerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole pass.
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id and value and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

}

/*
 * Binds a profile-comment skeleton: a SkeletonListGroup root and two SkeletonViews mapped by id,
 * with no variables or expressions. invalidateAll, first called from the constructor, sets the
 * dirty flag to 0x1 and calls n0. executeBindings only clears the flag, so hasPendingBindings
 * turns false after the first pass.
 */
package com.caldarel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.widget.skeleton.SkeletonListGroup;

import io.rmiri.skeleton.SkeletonView;

public class SkeletonItemProfileCommentBindingImpl extends SkeletonItemProfileCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The two ids take slots 1 and 2, which the constructor casts to SkeletonView; slot 0 is
        // the root group.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362060, 1);
        sViewsWithIds.put(2131362061, 2);
    }

    // dirty flags
    private long dirtyFlags = -1L;

    public SkeletonItemProfileCommentBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three slots: the root at 0 plus the two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SkeletonItemProfileCommentBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (SkeletonView) bindings[1]
                , (SkeletonView) bindings[2]
                , (SkeletonListGroup) bindings[0]
        );
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so resetting the flag completes the pass.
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
        n0();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Returns true for any id and value without storing it.
        return variableSet;
    }

}

/*
 * Binds a comment skeleton: a SkeletonListGroup root and six SkeletonViews mapped by id, with no
 * variables or expressions. The dirty flag starts with all bits set. The constructor's
 * invalidateAll sets it to 0x1 and calls n0, and executeBindings only clears it, so
 * hasPendingBindings is true until that first pass.
 */
package com.caldarel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.widget.skeleton.SkeletonListGroup;
import com.caldarel.android.R;

import io.rmiri.skeleton.SkeletonView;

public class SkeletonItemCommentBindingImpl extends SkeletonItemCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id and value and stores nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    static {
        // The ids take slots 1 to 6 in the order written. The constructor passes slots up as 1, 4,
        // 5, 6, 2, 0, 3, so reordering these puts changes which view each superclass argument
        // receives.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361948, 1);
        sViewsWithIds.put(2131362363, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(2131362060, 4);
        sViewsWithIds.put(2131362061, 5);
        sViewsWithIds.put(2131362062, 6);
    }

    // dirty flags
    private long dirtyFlags = -1L;

    public SkeletonItemCommentBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Seven slots: the root group at 0 plus the six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SkeletonItemCommentBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (SkeletonView) bindings[1]
                , (SkeletonView) bindings[4]
                , (SkeletonView) bindings[5]
                , (SkeletonView) bindings[6]
                , (SkeletonView) bindings[2]
                , (SkeletonListGroup) bindings[0]
                , (SkeletonView) bindings[3]
        );
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound; clearing the flag ends the pass.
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
        // No observable fields exist, so no change is ever reported.
        return false;
    }

}

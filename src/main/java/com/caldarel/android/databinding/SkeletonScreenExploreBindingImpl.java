/*
 * Binds an explore-screen skeleton: a ConstraintLayout root holding a plain View, a
 * SkeletonViewGroup and eight SkeletonViews, all found through the id map, with no variables or
 * expressions. The root is kept in a private field, and the other ten views go to the superclass
 * in slot order 1 to 10. invalidateAll sets the dirty flag to 0x1 and executeBindings clears it,
 * writing to no view.
 */
package com.caldarel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.rmiri.skeleton.SkeletonView;
import io.rmiri.skeleton.SkeletonViewGroup;

public class SkeletonScreenExploreBindingImpl extends SkeletonScreenExploreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1 to 10 in the order written. Slot 1 is cast to View, slot 2 to
        // SkeletonViewGroup and slots 3 to 10 to SkeletonView, so a view of another type under
        // those ids fails the constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362132, 1);
        sViewsWithIds.put(2131362557, 2);
        sViewsWithIds.put(2131362729, 3);
        sViewsWithIds.put(2131362730, 4);
        sViewsWithIds.put(2131362731, 5);
        sViewsWithIds.put(2131362732, 6);
        sViewsWithIds.put(2131362733, 7);
        sViewsWithIds.put(2131362734, 8);
        sViewsWithIds.put(2131362735, 9);
        sViewsWithIds.put(2131362736, 10);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flags
    private long dirtyFlags = -1L;

    public SkeletonScreenExploreBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Eleven slots: the root at 0 plus the ten ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SkeletonScreenExploreBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (SkeletonViewGroup) bindings[2]
                , (SkeletonView) bindings[3]
                , (SkeletonView) bindings[4]
                , (SkeletonView) bindings[5]
                , (SkeletonView) bindings[6]
                , (SkeletonView) bindings[7]
                , (SkeletonView) bindings[8]
                , (SkeletonView) bindings[9]
                , (SkeletonView) bindings[10]
        );
        // The root is read from slot 0 and kept here, since the superclass receives only slots 1
        // to 10.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so clearing the flag is the entire pass.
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
        // Returns true for any id and value, keeping nothing.
        return variableSet;
    }

}

/*
 * Binds a profile-screen skeleton whose root is a SkeletonViewGroup. Slot 1 holds a
 * ConstraintLayout, slot 2 an optional block checked through
 * SkeletonItemArticleDefaultContentBinding.bind, and slots 3 to 6 four SkeletonViews mapped by id.
 * Only the four SkeletonViews go to the superclass; the root and the inner layout are kept
 * privately, and the block's binding is not kept. invalidateAll sets the dirty flag and
 * executeBindings clears it without writing views.
 */
package com.caldarel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.R;

import io.rmiri.skeleton.SkeletonView;
import io.rmiri.skeleton.SkeletonViewGroup;

public class SkeletonScreenProfileBindingImpl extends SkeletonScreenProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These ids take slots 3 to 6. Slots 0 to 2 have no entry here, and the constructor reads
        // them directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361948, 3);
        sViewsWithIds.put(R.id.text1, 4);
        sViewsWithIds.put(com.caldarel.android.R.id.text2, 5);
        sViewsWithIds.put(2131362647, 6);
    }

    // views
    @NonNull
    private final SkeletonViewGroup skeletonRoot;
    @NonNull
    private final ConstraintLayout contentLayout;
    // dirty flags
    private long dirtyFlags = -1L;

    public SkeletonScreenProfileBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Seven slots cover indexes 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SkeletonScreenProfileBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (SkeletonView) bindings[3]
                , (SkeletonView) bindings[4]
                , (SkeletonView) bindings[5]
                , (SkeletonView) bindings[6]
        );
        this.skeletonRoot = (SkeletonViewGroup) bindings[0];
        this.skeletonRoot.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Slot 2 may be null, and then the check is skipped. When it is present, bind throws a
        // NullPointerException if any of its nine placeholders is missing, so that failure happens
        // during construction.
        if (bindings[2] != null) {
            SkeletonItemArticleDefaultContentBinding.bind((View) bindings[2]);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bound values exist, so only the flag is reset.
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
        // Returns true for any id and value, storing nothing.
        return variableSet;
    }

}

/*
 * Binds a notification skeleton: a SkeletonListGroup root and four SkeletonViews mapped by id,
 * with no variables or expressions. The constructor runs invalidateAll, which sets the dirty flag
 * to 0x1 and calls n0. executeBindings only clears that flag, so hasPendingBindings reports true
 * until the first pass and false after it.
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

public class SkeletonItemNotificationBindingImpl extends SkeletonItemNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1 to 4. The constructor passes slot 4 before slot 3, so the view under
        // R.id.text is the fourth superclass argument and the one under 2131362705 the fifth.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361948, 1);
        sViewsWithIds.put(2131362363, 2);
        sViewsWithIds.put(2131362705, 3);
        sViewsWithIds.put(R.id.text, 4);
    }

    // dirty flags
    private long dirtyFlags = -1L;

    public SkeletonItemNotificationBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots: the root group at 0 plus the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SkeletonItemNotificationBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (SkeletonView) bindings[1]
                , (SkeletonView) bindings[2]
                , (SkeletonListGroup) bindings[0]
                , (SkeletonView) bindings[4]
                , (SkeletonView) bindings[3]
        );
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is written; clearing the flag is all the pass does.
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
        // With zero observable fields registered, nothing can report a field change.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id and value, storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

}

/*
 * Implements the skeleton binding, which has no variables. The constructor maps three views, using
 * the root as the SkeletonListGroup and the two listed ids for the skeleton views. It then clears
 * the root's tag, registers itself on the root and invalidates. executeBindings only clears the
 * dirty flag, so a pass changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.widget.skeleton.SkeletonListGroup;

import io.rmiri.skeleton.SkeletonView;

public class SkeletonBindingImpl extends SkeletonBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @NonNull
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 1 is used. Starting at -1 marks the binding as pending until the first pass.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two listed ids fill slots 1 and 2, which are passed to the superclass as
        // firstSkeleton and secondSkeleton; slot 0 is the root.
        sViewsWithIds.put(2131362027, 1);
        sViewsWithIds.put(2131362495, 2);
    }

    public SkeletonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing is read or applied; clearing the flag is all a pass does, so hasPendingBindings
        // returns false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private SkeletonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SkeletonView) bindings[1]
                , (SkeletonView) bindings[2]
                , (SkeletonListGroup) bindings[0]
        );
        this.skeletonGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored for any id, yet the method reports true for each.
        boolean variableSet = true;
        return variableSet;
    }
}

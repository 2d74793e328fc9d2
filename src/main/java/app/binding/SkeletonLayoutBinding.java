/*
 * Binding for a skeleton placeholder layout with no bound variables. The constructor maps seven
 * views and passes four skeleton views to the superclass. It keeps the root group and an inner
 * constraint layout, and wraps an included layout in its own SkeletonLoaderBinding. Because there
 * is nothing to bind, invalidateAll only marks the binding as pending and executeBindings only
 * clears that mark.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.R;

public class SkeletonLayoutBinding extends SkeletonBinding  {

    private final io.rmiri.skeleton.SkeletonViewGroup skeletonGroup;
    private final ConstraintLayout mboundView1;
    private final SkeletonLoaderBinding mboundView2;

    public SkeletonLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SkeletonLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (io.rmiri.skeleton.SkeletonView) bindings[3]
            , (io.rmiri.skeleton.SkeletonView) bindings[4]
            , (io.rmiri.skeleton.SkeletonView) bindings[5]
            , (io.rmiri.skeleton.SkeletonView) bindings[6]
            );
        this.skeletonGroup = (io.rmiri.skeleton.SkeletonViewGroup) bindings[0];
        this.skeletonGroup.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The included layout is bound on its own through SkeletonLoaderBinding.bind, and the
        // field is null when slot 2 is empty. This binding never invalidates or executes it.
        this.mboundView2 = bindings[2] != null ? SkeletonLoaderBinding.bind((View) bindings[2]) : null;
        setRootTag(root);
        invalidateAll();
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Four views are found by id into slots 3 to 6, which become the four SkeletonView
        // arguments. Slots 0 to 2 are filled by mapBindings without an id entry here.
        sViewsWithIds.put(2131362027, 3);
        sViewsWithIds.put(2131362824, 4);
        sViewsWithIds.put(R.id.text2, 5);
        sViewsWithIds.put(2131362826, 6);
    }
    private long mDirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings true until the next executeBindings pass clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        // There are no variables to read, so the pass only resets the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // true is returned for every variable id, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // With a local field count of 0 nothing is observed, so no field change can arrive.
        return false;
    }

}

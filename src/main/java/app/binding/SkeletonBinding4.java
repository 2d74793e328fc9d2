/*
 * Data binding for a static skeleton layout: the root SkeletonListGroup and four SkeletonView
 * placeholders are looked up once, and no variables or expressions are bound. Its dirty-flag
 * handling only tracks whether a first pass is still pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.widget.skeleton.SkeletonListGroup;
import com.caldarel.android.R;

import io.rmiri.skeleton.SkeletonView;

public class SkeletonBinding4 extends SkeletonBindingBase2  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Four untagged placeholders map to slots 1 to 4; slot 0 is the tagged root.
        viewIdMap.put(2131362027, 1);
        viewIdMap.put(2131362495, 2);
        viewIdMap.put(2131362880, 3);
        viewIdMap.put(R.id.text, 4);
    }

    public SkeletonBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private SkeletonBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass constructor fixes the argument order, which is why slot 4 is passed
        // before slot 3.
        super(bindingComponent, root, 0
            , (SkeletonView) bindings[1]
            , (SkeletonView) bindings[2]
            , (SkeletonListGroup) bindings[0]
            , (SkeletonView) bindings[4]
            , (SkeletonView) bindings[3]
            );
        this.listGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any ID and stores nothing, since this binding has no variables to set.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no bound expressions, so a pass only clears the flag, which makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}

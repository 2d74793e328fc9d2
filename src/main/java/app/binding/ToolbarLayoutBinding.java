/*
 * Binds a screen whose layout includes a toolbar layout, a StatesView and a Group shown only while
 * loading. setLoading and setProcessState set dirty bits and request a rebind. executeBindings
 * maps loading to the Group's visibility, hands the process state to ProcessStateMapper for the
 * StatesView, then binds the included toolbar in the same pass. The included toolbar binding holds
 * observable slot 0, and the pending-state check and full invalidation reach into it as well.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.common.BaseViewModel;
import com.caldarel.android.ui.widget.StatesView;

public class ToolbarLayoutBinding extends ProcessStateBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 20 is the total view count. The one include puts the "component_toolbar" layout at index
        // 3 under the root at index 0, and the id table places 16 more views at indexes 4 to 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[] {"component_toolbar"}, new int[] {3}, new int[] {2131558467});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.caldarel.android.R.id.content, 4);
        sViewsWithIds.put(2131362304, 5);
        sViewsWithIds.put(com.caldarel.android.R.id.item2, 6);
        sViewsWithIds.put(com.caldarel.android.R.id.item1, 7);
        sViewsWithIds.put(2131362396, 8);
        sViewsWithIds.put(2131362397, 9);
        sViewsWithIds.put(2131362696, 10);
        sViewsWithIds.put(2131362305, 11);
        sViewsWithIds.put(com.caldarel.android.R.id.item3, 12);
        sViewsWithIds.put(com.caldarel.android.R.id.item4, 13);
        sViewsWithIds.put(2131362699, 14);
        sViewsWithIds.put(2131362702, 15);
        sViewsWithIds.put(2131362700, 16);
        sViewsWithIds.put(2131362701, 17);
        sViewsWithIds.put(2131362697, 18);
        sViewsWithIds.put(2131362698, 19);
    }
    private final ConstraintLayout mboundView0;
    /**
     * bindings[1]; VISIBLE when loading is true, GONE when it is false or null.
     */
    private final Group mboundView1;
    /**
     * Bits follow the mapping at the end of the class. It starts with all bits set until
     * invalidateAll leaves only 0x8.
     */
    private long mDirtyFlags = -1L;

    public ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, used by the included toolbar binding.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[10]
            , (SwitchCompat) bindings[18]
            , (SwitchCompat) bindings[19]
            , (SwitchCompat) bindings[14]
            , (SwitchCompat) bindings[16]
            , (SwitchCompat) bindings[17]
            , (SwitchCompat) bindings[15]
            , (StatesView) bindings[2]
            , (BaseToolbarBinding) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Group) bindings[1];
        this.mboundView1.setTag(null);
        this.statesView.setTag(null);
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a toolbar change for field id 0. No mask in executeBindings tests it; the
     * toolbar itself is bound by executeBindingsOn at the end of each pass.
     */
    private boolean onToolbarChanged(BaseToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of all properties
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports work pending in the included toolbar, since that toolbar is bound inside
        // this binding's pass.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
            // Invalidates the toolbar too, so a full rebind refreshes both.
            toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((BaseToolbarBinding) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
            // 24 selects the process state and 13 selects loading. Any other id returns false, and
            // a wrong-typed value throws ClassCastException.
            boolean variableSet = true;
        if (24 == variableId) {
            setProcessState((BaseViewModel.ProcessViewModelState) variable);
        }
        else if (13 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setProcessState(BaseViewModel.ProcessViewModelState ProcessState) {
        this.processState = ProcessState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel.ProcessViewModelState processState = this.processState;
        java.lang.Boolean loading = this.loading;
        int loadingViewVISIBLEViewGONE = 0;
        boolean loadingBoolean = false;

        // Mask 0xc covers a loading change (0x4) or a full invalidate (0x8). A null loading
        // unboxes to false.
        if ((dirtyFlags & 0xcL) != 0) {



                    // read loading
                    loadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0xcL) != 0) {
                if(loadingBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                    // read loading ? View.VISIBLE : View.GONE
                    loadingViewVISIBLEViewGONE = ((loadingBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setVisibility(loadingViewVISIBLEViewGONE);
        }
        // Mask 0xa covers a process state change (0x2) or a full invalidate. A null processState
        // is still passed to the mapper.
        if ((dirtyFlags & 0xaL) != 0) {

            com.caldarel.android.ui.widget.ProcessStateMapper.applyProcessState(this.statesView, processState);
        }
        // Called on every pass regardless of this binding's bits, so the included toolbar binds
        // together with this one.
        executeBindingsOn(toolbarBinding);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): processState
        flag 2 (0x4L): loading
        flag 3 (0x8L): null
        flag 4 (0x10L): mboundView1.VISIBLE
        flag 5 (0x20L): mboundView1.GONE
    flag mapping end*/
}

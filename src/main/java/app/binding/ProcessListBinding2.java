/*
 * Maps five views out of the inflated layout, then keeps a long of dirty bits that the setters and
 * the toolbar's change callback raise and that executeBindings consumes. setProcessState, or
 * setVariable with id 24, stores the state and sets bit 1. A change reported by the toolbar
 * binding sets bit 0, and invalidateAll sets bit 2 and also invalidates the toolbar. Each pass
 * takes and clears the bits under the object lock. When bit 1 or 2 is set it pushes the state into
 * the refresh layout and the states view, and it always lets the toolbar binding run its own
 * pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds a list screen where one process state drives both the swipe refresh and the states view.
 * The contained binding toolbarComponent is bound along with it.
 */
public class ProcessListBinding2 extends ProcessListBinding {

    /**
     * In slot 0's layout, the include tagged component_toolbar becomes a child binding stored in
     * slot 3 of the five-entry bindings array.
     */
    private static final IncludedLayouts INCLUDES;
    static {
        INCLUDES = new IncludedLayouts(5);
        INCLUDES.setIncludes(0, 
            new String[] {"component_toolbar"},
            new int[] {3},
            new int[] {com.caldarel.android.R.layout.component_toolbar});
    }
    /**
     * Views without a binding expression are found by resource id; the list lands in slot 4.
     */
    private static final SparseIntArray SPARSE_IDS;
    static {
        SPARSE_IDS = new SparseIntArray();
        SPARSE_IDS.put(com.caldarel.android.R.id.list, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProcessListBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills a five-entry array: 0 root layout, 1 swipe
        // refresh, 2 states view, 3 toolbar binding, 4 list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_IDS));
    }
    private ProcessListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, which onFieldChange handles as the toolbar
        // binding.
        super(bindingComponent, root, 1
            , (com.caldarel.android.ui.widget.RecyclerViewExt) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.caldarel.android.ui.widget.StatesView) bindings[2]
            , (BaseToolbarBinding) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tags only served mapBindings to locate these views, so they are cleared once
        // the references are held.
        this.rootLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        this.states.setTag(null);
        // Registers the toolbar as a child binding, so the changes it reports arrive at
        // onFieldChange as local field 0.
        setContainedBinding(this.toolbarComponent);
        setRootTag(root);
        // Replaces the all-ones initial flags with just the full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because bit 2 already triggers everything that bits 0 and 1
        // would.
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // The child keeps its own flags, so it has to be invalidated separately for it to redraw
        // as well.
        toolbarComponent.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding or the contained toolbar still has work; the lock guards the read
     * against setters on other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 24 is accepted; any other id returns false so the caller knows the variable
            // does not belong to this layout.
            if (24 == variableId) {
                setProcessState((com.caldarel.android.ui.common.BaseViewModel.ProcessViewModelState) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setProcessState(com.caldarel.android.ui.common.BaseViewModel.ProcessViewModelState ProcessState) {
        this.processState = ProcessState;
        synchronized(this) {
            // Example: flags 0x0 become 0x2, so the next executeBindings runs both adapters, while
            // the toolbar updates only if it has pending work of its own.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells ViewDataBinding that a rebind is needed; false means the change is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((BaseToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(BaseToolbarBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the toolbar marks bit 0; other ids are ignored and return
            // false.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear inside the lock, so a setter racing this pass sets fresh bits for the
            // next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.caldarel.android.ui.common.BaseViewModel.ProcessViewModelState processState = this.processState;
        // The mask 0x6 means process state (0x2) or full rebind (0x4). A toolbar change alone
        // (0x1) skips both adapters and only rebinds toolbarComponent.
        if ((dirtyFlags & 0x6L) != 0) {
            com.caldarel.android.ui.widget.RefreshStateAdapter.applyRefreshState(this.swipeRefresh, processState, false);
            com.caldarel.android.ui.widget.ProcessStateMapper.applyProcessState(this.states, processState);
        }
        // Runs whatever the bits above say, since the toolbar tracks its own dirty state.
        executeBindingsOn(toolbarComponent);
    }
    // dirty flags; bit 0: toolbar, bit 1: process state, bit 2: full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}

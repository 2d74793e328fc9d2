/*
 * Binds a process state to a list screen's refresh layout and states view. setProcessState, or
 * setVariable with id 24, stores the state in the inherited viewModelState field, sets dirty bit 1
 * and requests a rebind. executeBindings then passes the state to RefreshStateAdapter and
 * ProcessStateMapper. The constructor maps four views, clears the tags of the root, refresh layout
 * and states view, registers itself on the root and calls invalidateAll so the first pass runs
 * even if no state is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldarel.android.ui.common.BaseViewModel;
import com.caldarel.android.ui.widget.ProcessStateMapper;
import com.caldarel.android.ui.widget.RecyclerViewExt;
import com.caldarel.android.ui.widget.StatesView;

import com.caldarel.android.ui.widget.RefreshStateAdapter;

public class ProcessListBindingImpl extends RecyclerStatesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @NonNull
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new state and bit 2 a full invalidation. Starting at -1 leaves every bit set,
     * so the binding is pending before its first pass.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the listed view id is mapped by id, into slot 3, which becomes the recycler view
        // passed to the superclass.
        sViewsWithIds.put(2131362423, 3);
    }

    public ProcessListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
            // Assigning 2 still triggers a full pass, because executeBindings tests the mask 3,
            // which covers both bits.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setProcessState(@Nullable BaseViewModel.ProcessViewModelState processState) {
        this.viewModelState = processState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Uses the same id 24 that setVariable routes here, so observers are told before the
        // rebind is queued.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        BaseViewModel.ProcessViewModelState state;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a state set during this pass marks the
            // binding dirty again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        state = this.viewModelState;
        if ((dirtyFlags & 3) != 0) {
            // Both adapters get the same snapshot, which is null when no state has been set; the
            // third argument is a fixed false.
            RefreshStateAdapter.applyRefreshState(this.refreshLayout, state, false);
            ProcessStateMapper.applyProcessState(this.statesView, state);
        }
    }

    private ProcessListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerViewExt) bindings[3]
                , (SwipeRefreshLayout) bindings[1]
                , (StatesView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        this.statesView.setTag(null);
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
        boolean variableSet = true;
        // Only id 24 is accepted; any other id returns false. A value of another type raises
        // ClassCastException.
        if (24 == variableId) {
            setProcessState((BaseViewModel.ProcessViewModelState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

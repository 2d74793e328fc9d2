/*
 * Data binding for a swipe-to-refresh list with a StatesView, driven by one variable, processState
 * (id 24). setProcessState stores the state, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock and, when either the state bit or the
 * full-rebind bit is set, pushes the same state into the SwipeRefreshLayout and the StatesView.
 * The RecyclerViewExt is only mapped and is not bound here.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldarel.android.ui.common.BaseViewModel;
import com.caldarel.android.ui.widget.ProcessStateMapper;
import com.caldarel.android.ui.widget.RecyclerViewExt;
import com.caldarel.android.ui.widget.StatesView;
import com.caldarel.android.R;

import com.caldarel.android.ui.widget.RefreshStateAdapter;

public class StatesListBinding extends SwipeRecyclerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  // Dirty bits: 0x1 processState, 0x2 full rebind
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The recycler view is found by id into slot 3. Slots 0 to 2 hold the root, the refresh layout
    // and the states view.
    sViewsWithIds.put(R.id.recycler_view, 3);
  }

  public StatesListBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    boolean handled;
    // Any other id returns false, and a value that is not a ProcessViewModelState fails the cast.
    if (24 == variableId) {
      setProcessState((BaseViewModel.ProcessViewModelState) value);
      handled = true;
    } else {
      handled = false;
    }
    return handled;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    BaseViewModel.ProcessViewModelState processState = this.processState;

    // 3 is 0x1 | 0x2. The first pass after invalidateAll applies processState even if it was never
    // set, so a null state reaches both helpers.
    if ((dirtyFlags & 3) != 0) {
      RefreshStateAdapter.applyRefreshState(this.refreshLayout, processState, false);
      ProcessStateMapper.applyProcessState(this.statesView, processState);
    }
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
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }


  @Override
  public void setProcessState(BaseViewModel.ProcessViewModelState processState) {
    this.processState = processState;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  private StatesListBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The local field count is 0, so onFieldChange never records a change.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RecyclerViewExt) bindings[3], (SwipeRefreshLayout) bindings[1], (StatesView) bindings[2]);
    this.root.setTag(null);
    this.refreshLayout.setTag(null);
    this.statesView.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 0x2 and schedules the first binding pass.
    invalidateAll();
  }
}

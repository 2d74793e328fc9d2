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

public class ListScreenBindingImpl extends ListScreenBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: 0 root layout, 1 swipe refresh, 2 states view, 3 included toolbarComponent, and 4 the
    // recycler mapped by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The include under slot 0 places the toolbarComponent layout's binding in slot 3.
    sIncludes.setIncludes(0, new String[] {"component_toolbar"}, new int[] {3}, new int[] {2131558467});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362423, 4);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

    public ListScreenBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbarComponent binding, which onFieldChange sees as field 0.
        super(bindingComponent, root, 1
            , (RecyclerViewExt) bindings[4]
            , (SwipeRefreshLayout) bindings[1]
            , (StatesView) bindings[2]
            , (BaseToolbarBinding) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeRefresh.setTag(null);
        this.statesView.setTag(null);
        // Registers toolbarComponent as a child binding so that changes in it reach this binding.
        setContainedBinding(toolbarComponent);
        setRootTag(root);
        invalidateAll();
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // Also invalidates the included toolbarComponent, since its bindings are not covered by this object's
    // flags.
    toolbarComponent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarComponent.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // 24 is the id of the processState variable
      if (24 == variableId) {
        setProcessState((BaseViewModel.ProcessViewModelState) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setProcessState(@Nullable BaseViewModel.ProcessViewModelState ProcessState) {
    this.processState = ProcessState;
    synchronized(this) {
      // Marks only processState dirty, then requests a rebind.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((BaseToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onToolbarChanged(BaseToolbarBinding Toolbar, int fieldId) {
    // Only field 0 of the toolbarComponent is tracked; any other field returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared together under the lock. A setter running during binding sets a
    // fresh bit for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseViewModel.ProcessViewModelState processState = this.processState;

    // 0x6 combines processState (0x2) with full rebind (0x4). A toolbarComponent-only change (0x1) leaves
    // these two views alone.
    if ((dirtyFlags & 0x6L) != 0) {
        RefreshStateAdapter.applyRefreshState(this.swipeRefresh, processState, false);
        ProcessStateMapper.applyProcessState(this.statesView, processState);
    }
    // The toolbarComponent's bindings run on every pass, whatever the flags.
    ViewDataBinding.executeBindingsOn(toolbarComponent);
  }
  // dirty flags: 0x1 toolbarComponent, 0x2 processState, 0x4 rebind everything
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Declares the common shape of bindings that hold a RecyclerViewExt, a SwipeRefreshLayout and a
 * StatesView together with a process state. Subclasses supply setProcessState, while
 * getProcessState returns the protected viewModelState field, which only subclasses can assign.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldarel.android.ui.common.BaseViewModel;
import com.caldarel.android.ui.widget.RecyclerViewExt;
import com.caldarel.android.ui.widget.StatesView;

public abstract class RecyclerStatesBinding extends ViewDataBinding {

  protected BaseViewModel.ProcessViewModelState viewModelState;
  public final RecyclerViewExt recyclerView;
  public final StatesView statesView;
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The three views are stored in final fields and stay fixed for the binding's life.
   */
  protected RecyclerStatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerViewExt recyclerView, SwipeRefreshLayout refreshLayout, StatesView statesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statesView = statesView;
  }

  public abstract void setProcessState(BaseViewModel.ProcessViewModelState ProcessState);

  public BaseViewModel.ProcessViewModelState getProcessState() {
    return viewModelState;
  }

}

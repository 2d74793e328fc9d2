/*
 * Declares the view fields shared by list bindings: list, swipeRefresh, states and the included
 * toolbarComponent binding, plus a processState value.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldarel.android.ui.common.BaseViewModel;
import com.caldarel.android.ui.widget.RecyclerViewExt;
import com.caldarel.android.ui.widget.StatesView;

/**
 * Binding for a list with pull-to-refresh, a states view and the included toolbarComponent binding.
 * Subclasses rebind when setProcessState is called, and the state may be null.
 */
public abstract class ProcessListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerViewExt list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final StatesView states;

  /**
   * Protected so subclasses can store the value passed to setProcessState; getProcessState returns
   * it, null until something assigns it.
   */
  protected BaseViewModel.ProcessViewModelState processState;

  @NonNull
  public final BaseToolbarBinding toolbarComponent;

  protected ProcessListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerViewExt list, SwipeRefreshLayout swipeRefresh, StatesView states,
      BaseToolbarBinding toolbarComponent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.swipeRefresh = swipeRefresh;
    this.states = states;
    this.toolbarComponent = toolbarComponent;
  }

  public abstract void setProcessState(@Nullable BaseViewModel.ProcessViewModelState processState);


  public BaseViewModel.ProcessViewModelState getProcessState() {

    return processState;

  }
}

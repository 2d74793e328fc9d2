/*
 * Declares the abstract data-binding class for a swipe-to-refresh list layout, exposing the root,
 * recycler view, refresh layout and states view as final fields. The process state is its one
 * bindable value. Setting it is left to the concrete subclass, and getProcessState returns the
 * protected field, which may be null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldarel.android.ui.common.BaseViewModel;
import com.caldarel.android.ui.widget.RecyclerViewExt;
import com.caldarel.android.ui.widget.StatesView;

public abstract class SwipeRecyclerBinding
  extends ViewDataBinding
{
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final RecyclerViewExt recyclerView;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final StatesView statesView;
  @Nullable
  protected BaseViewModel.ProcessViewModelState processState;
  
  /**
   * The fourth argument becomes the public root field and is stored separately from the paramView
   * given to the superclass.
   */
  protected SwipeRecyclerBinding(Object paramObject, View paramView, int paramInt, ConstraintLayout paramConstraintLayout, RecyclerViewExt paramRecyclerViewExt, SwipeRefreshLayout paramSwipeRefreshLayout, StatesView paramStatesView)
  {
    super(paramObject, paramView, paramInt);
    this.root = paramConstraintLayout;
    this.recyclerView = paramRecyclerViewExt;
    this.refreshLayout = paramSwipeRefreshLayout;
    this.statesView = paramStatesView;
  }
  
  public abstract void setProcessState(@Nullable BaseViewModel.ProcessViewModelState paramProcessViewModelState);

  
  public BaseViewModel.ProcessViewModelState getProcessState() {
  
    return processState;
  
  }
}

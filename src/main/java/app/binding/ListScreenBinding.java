/*
 * Declares the data-binding contract for a list layout: a recycler, a swipe-refresh container, a
 * states view, an included toolbar binding and one processState variable. ListScreenBindingImpl
 * implements setProcessState. It stores the value, sets a dirty flag and requests a rebind. Its
 * executeBindings then applies the value to swipeRefresh and statesView and runs the toolbar's
 * bindings. Both static inflate methods end in ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldarel.android.ui.common.BaseViewModel;
import com.caldarel.android.ui.widget.RecyclerViewExt;
import com.caldarel.android.ui.widget.StatesView;

public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerViewExt recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final StatesView statesView;

  /**
   * This is the binding of the included toolbar layout. ListScreenBindingImpl invalidates it and
   * runs its bindings together with its own.
   */
  @NonNull
  public final BaseToolbarBinding toolbarComponent;

  /**
   * Written only by setProcessState in ListScreenBindingImpl, and null is accepted. It stays null
   * until that setter runs, and getProcessState returns it as it stands.
   */
  protected BaseViewModel.ProcessViewModelState processState;

  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerViewExt recyclerView, SwipeRefreshLayout swipeRefresh, StatesView statesView,
      BaseToolbarBinding toolbarComponent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.statesView = statesView;
    this.toolbarComponent = toolbarComponent;
  }

  public abstract void setProcessState(@Nullable BaseViewModel.ProcessViewModelState processState);


  public BaseViewModel.ProcessViewModelState getProcessState() {

    return processState;

  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent from DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListScreenBinding>inflateInternal(inflater, 2131558496, root, attachToRoot, component);
  }
}

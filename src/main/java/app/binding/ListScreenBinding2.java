/*
 * Abstract data-binding base for a list screen with a container, tab strip, swipe-to-refresh
 * layout, states view and list. It holds a loading flag and a process state as bindable variables.
 * The concrete subclass implements both setters, which store the value and schedule a rebind,
 * while the getters here return the last stored value.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldarel.android.ui.common.BaseViewModel;
import com.caldarel.android.ui.widget.RecyclerViewExt;
import com.caldarel.android.ui.widget.StatesView;
import com.caldarel.android.ui.widget.TabLayout;

public abstract class ListScreenBinding2 extends ViewDataBinding {
	public final ConstraintLayout container;

	protected Boolean loading;

	public final RecyclerViewExt list;

	public final SwipeRefreshLayout refresh;

	protected BaseViewModel.ProcessViewModelState state;

	public final StatesView states;

	public final TabLayout tabs;

	protected ListScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
			ConstraintLayout container, RecyclerViewExt list, SwipeRefreshLayout refresh,
			StatesView states, TabLayout tabs) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.list = list;
		this.refresh = refresh;
		this.states = states;
		this.tabs = tabs;
	}

	public abstract void setLoading(Boolean loading);

	/**
	 * Returns null until setLoading has been called, since the field starts unset.
	 */
	public Boolean getLoading() {
		return loading;
	}

	public abstract void setState(BaseViewModel.ProcessViewModelState state);


	public BaseViewModel.ProcessViewModelState getState() {

	  return state;

	}
}

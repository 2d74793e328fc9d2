/*
 * Abstract data-binding base for an explore screen layout. It keeps five views in public final
 * fields and holds two bound values: an explore state and a process state. Subclasses pass in the
 * views they have already found through the constructor and must implement both setters. Those
 * setters are where the values are stored and rebinding is set off. The getters here only return
 * what was stored, so they give null until a subclass assigns the fields.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.common.BaseViewModel;
import com.caldarel.android.ui.screens.explore.list.ExploreState;
import com.caldarel.android.ui.screens.explore.list.search.SearchView;
import com.caldarel.android.ui.widget.RecyclerViewExt;
import com.caldarel.android.ui.widget.StatesView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ExploreBinding extends ViewDataBinding {
    protected ExploreState exploreState;
    protected BaseViewModel.ProcessViewModelState processState;

    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinator;
    public final RecyclerViewExt recyclerView;
    public final SearchView searchView;
    public final StatesView statesView;

    /**
     * _localFieldCount is handed straight to ViewDataBinding, which uses it to size its set of
     * observed fields.
     */
    protected ExploreBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, CoordinatorLayout coordinator, RecyclerViewExt recyclerView, SearchView searchView, StatesView statesView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.statesView = statesView;
    }

    public abstract void setExploreState(ExploreState exploreState);

    public ExploreState getExploreState() {
      return exploreState;
    }
    /**
     * An implementation must store the value in processState for getProcessState to return it.
     */
    public abstract void setProcessState(BaseViewModel.ProcessViewModelState processState);

    public BaseViewModel.ProcessViewModelState getProcessState() {
      return processState;
    }
}

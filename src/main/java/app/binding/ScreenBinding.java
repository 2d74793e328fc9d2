/*
 * Abstract base for a screen-level data binding that exposes the screen's views as public final
 * fields, set once by the subclass constructor. These include a view stub proxy and a nested
 * toolbar binding. The only variable is viewModel: subclasses implement setViewModel to store and
 * bind it, and getViewModel returns whatever was last stored.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldarel.android.ui.widget.AlertView;
import com.caldarel.android.ui.widget.ReadProgressIndicatorView;
import com.caldarel.android.ui.widget.RecyclerViewExt;
import com.caldarel.android.ui.widget.SocialShareView;
import com.caldarel.android.ui.widget.StatesView;
import com.google.android.material.appbar.AppBarLayout;

import app.injection.ViewClickListener;

public abstract class ScreenBinding extends ViewDataBinding {
    public final AlertView alertView;
    /**
     * Wraps a ViewStub, so the layout it stands for may not be inflated yet; callers go through
     * the proxy rather than expecting a ready view.
     */
    public final androidx.databinding.ViewStubProxy containerLayout;
    public final ConstraintLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final AppBarLayout appBarLayout;
    public final RecyclerViewExt recyclerView;
    public final ReadProgressIndicatorView progressIndicator;
    public final SwipeRefreshLayout refreshLayout;
    public final StatesView statesView;
    /**
     * A nested binding of an included toolbar layout rather than a view; the toolbar's views are
     * reached through its own fields.
     */
    public final BaseToolbarBinding toolbarComponent;
    public final SocialShareView shareView;
    protected ViewClickListener viewModel;

    protected ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AlertView alertView, androidx.databinding.ViewStubProxy containerLayout, ConstraintLayout contentLayout, CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, RecyclerViewExt recyclerView, ReadProgressIndicatorView progressIndicator, SwipeRefreshLayout refreshLayout, StatesView statesView, BaseToolbarBinding toolbarComponent, SocialShareView shareView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertView = alertView;
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.progressIndicator = progressIndicator;
        this.refreshLayout = refreshLayout;
        this.statesView = statesView;
        this.toolbarComponent = toolbarComponent;
        this.shareView = shareView;
    }

    /**
     * Abstract, so the concrete binding decides how a new view model marks dirty state and
     * triggers rebinding.
     */
    public abstract void setViewModel(ViewClickListener ViewModel);

    public ViewClickListener getViewModel() {
      return viewModel;
    }
}

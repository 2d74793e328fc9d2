/*
 * Declares the data-binding contract for a layout with an app bar, tabs, a toolbar, a header, an
 * avatar, a posts list, a states view and a placeholder that is inflated later. It carries three
 * bindable values, processState, userStatus and premium. Each has an abstract setter and a getter
 * that returns the protected field. This class has no inflate method and never writes those
 * fields, so their values come only from a subclass's setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.caldarel.android.core.model.UserStatus;
import com.caldarel.android.ui.common.BaseViewModel;
import com.caldarel.android.ui.screens.profile.user.ProfileHeaderView;
import com.caldarel.android.ui.widget.RecyclerViewExt;
import com.caldarel.android.ui.widget.StatesView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ProfileScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * A ViewStubProxy wraps a ViewStub. The placeholder's views and binding exist only once the stub
   * has been inflated (isInflated); before that, only the stub is there.
   */
  @NonNull
  public final ViewStubProxy placeholder;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RecyclerViewExt postsList;

  @NonNull
  public final ProfileHeaderView header;

  @NonNull
  public final StatesView statesView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  protected BaseViewModel.ProcessViewModelState processState;

  protected UserStatus userStatus;

  /**
   * This is a boxed Boolean, so null is distinct from false. Callers that unbox getPremium must
   * handle null.
   */
  protected Boolean premium;

  protected ProfileScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ViewStubProxy placeholder, CoordinatorLayout coordinator, ImageView avatar,
      RecyclerViewExt postsList, ProfileHeaderView header, StatesView statesView, TabLayout tabs,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.placeholder = placeholder;
    this.coordinator = coordinator;
    this.avatar = avatar;
    this.postsList = postsList;
    this.header = header;
    this.statesView = statesView;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the concrete binding decides how a new value reaches the views.
   */
  public abstract void setProcessState(@Nullable BaseViewModel.ProcessViewModelState processState);


  public BaseViewModel.ProcessViewModelState getProcessState() {

    return processState;

  }

  public abstract void setUserStatus(@Nullable UserStatus userStatus);


  public UserStatus getUserStatus() {

    return userStatus;

  }

  public abstract void setPremium(@Nullable Boolean premium);


  public Boolean getPremium() {

    return premium;

  }
}

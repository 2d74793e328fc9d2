/*
 * Declares the data-binding contract for a layout with an avatar, name, subtitle and count texts,
 * a badge image, a states view, a ConstraintLayout Group and an included toolbar binding. It
 * carries two bindable values, processState and premium. Each has an abstract setter and a getter
 * that returns the protected field, which this class never writes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.common.BaseViewModel;
import com.caldarel.android.ui.widget.StatesView;

public abstract class UserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing it
   * shows or hides those children together.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final StatesView statesView;

  @NonNull
  public final TextView countText;

  /**
   * This is the binding of the included toolbar layout; the toolbar's views are reached through
   * it, not through fields here.
   */
  @NonNull
  public final BaseToolbarBinding toolbarComponent;

  protected BaseViewModel.ProcessViewModelState processState;

  /**
   * This is a boxed Boolean, so null differs from false and unboxing getPremium needs a null
   * check.
   */
  protected Boolean premium;

  protected UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView nameText, Group contentGroup, TextView subtitleText,
      ImageView badge, StatesView statesView, TextView countText, BaseToolbarBinding toolbarComponent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameText = nameText;
    this.contentGroup = contentGroup;
    this.subtitleText = subtitleText;
    this.badge = badge;
    this.statesView = statesView;
    this.countText = countText;
    this.toolbarComponent = toolbarComponent;
  }

  public abstract void setProcessState(@Nullable BaseViewModel.ProcessViewModelState processState);


  public BaseViewModel.ProcessViewModelState getProcessState() {

    return processState;

  }

  public abstract void setPremium(@Nullable Boolean premium);


  public Boolean getPremium() {

    return premium;

  }
}

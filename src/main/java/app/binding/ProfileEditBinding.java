/*
 * Declares the abstract data-binding class for the profile edit screen. It exposes the avatar,
 * title, name input, buttons, scroll view, states view and error text as final fields, plus a
 * nested toolbar binding. Four bindable values (flagOne, flagTwo, the photo picker listener and
 * the process state) live in protected fields. Their setters are left abstract for the concrete
 * subclass, and the getters here return whatever those fields hold, which is null until assigned.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.common.BaseViewModel;
import com.caldarel.android.ui.screens.profile.edit.ProfileEditFragment;
import com.caldarel.android.ui.widget.StatesView;
import com.caldarel.android.ui.widget.button.ProgressButton;
import com.caldarel.android.utils.ui.views.BlackTextButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ProfileEditBinding
  extends ViewDataBinding
{
  @NonNull
  public final ImageView avatarImage;
  @NonNull
  public final BaseToolbarBinding toolbarComponent;
  /**
   * Both flags are boxed Booleans, so besides true and false they can be null, which is their
   * value until assigned.
   */
  protected Boolean flagOne;
  protected Boolean flagTwo;
  protected ProfileEditFragment.PhotoPickerListener listener;
  @NonNull
  public final TextView titleText;
  protected BaseViewModel.ProcessViewModelState processState;
  @NonNull
  public final BlackTextButton cancelButton;
  @NonNull
  public final BlackTextButton saveButton;
  @NonNull
  public final ProgressButton progressButton;
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final TextInputEditText nameInput;
  @NonNull
  public final StatesView statesView;
  @NonNull
  public final TextView errorText;
  
  /**
   * The two BlackTextButton arguments go to cancelButton and then saveButton, and the two
   * TextViews go to titleText and then errorText, so callers must keep this order.
   */
  protected ProfileEditBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView, BlackTextButton paramBlackTextButton1, BlackTextButton paramBlackTextButton2, ProgressButton paramProgressButton, ScrollView paramScrollView, TextView paramTextView1, TextInputEditText paramTextInputEditText, StatesView paramStatesView, TextView paramTextView2, BaseToolbarBinding paramBaseToolbarBinding)
  {
    super(paramObject, paramView, paramInt);
    this.avatarImage = paramImageView;
    this.cancelButton = paramBlackTextButton1;
    this.saveButton = paramBlackTextButton2;
    this.progressButton = paramProgressButton;
    this.scrollView = paramScrollView;
    this.titleText = paramTextView1;
    this.nameInput = paramTextInputEditText;
    this.statesView = paramStatesView;
    this.errorText = paramTextView2;
    // toolbarComponent is a nested binding object, not a view.
    this.toolbarComponent = paramBaseToolbarBinding;
  }
  
  /**
   * The concrete subclass implements this. getFlagOne below reads the protected field directly, so
   * it reflects only a value the subclass stored there.
   */
  public abstract void setFlagOne(@Nullable Boolean paramBoolean);

  
  public Boolean getFlagOne() {
  
    return flagOne;
  
  }
  
  public abstract void setFlagTwo(@Nullable Boolean paramBoolean);

  
  public Boolean getFlagTwo() {
  
    return flagTwo;
  
  }
  
  public abstract void setListener(@Nullable ProfileEditFragment.PhotoPickerListener paramPhotoPickerListener);

  
  public ProfileEditFragment.PhotoPickerListener getListener() {
  
    return listener;
  
  }
  
  public abstract void setProcessState(@Nullable BaseViewModel.ProcessViewModelState paramProcessViewModelState);

  
  public BaseViewModel.ProcessViewModelState getProcessState() {
  
    return processState;
  
  }
}

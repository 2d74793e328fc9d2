/*
 * Abstract base for a login form binding. It holds final references to a submit button, two text
 * inputs, a checkbox, an error TextView and an included toolbar binding, plus two bindable
 * variables, loading and processState. Subclasses implement the setters and write the protected
 * fields, and the getters return whatever was last stored, which is null until a setter runs.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.common.BaseViewModel.ProcessViewModelState;
import com.caldarel.android.ui.widget.button.ProgressButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class LoginFormBindingBase extends ViewDataBinding {
  @NonNull
  public final ProgressButton submitButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextInputEditText passwordInput;

  protected Boolean loading;

  @NonNull
  public final AppCompatCheckBox rememberCheckBox;

  protected ProcessViewModelState processState;

  @NonNull
  public final BaseToolbarBinding toolbarComponent;

  /**
   * The first three arguments go to ViewDataBinding. The views follow in a different order from
   * the field declarations, but each one is stored in the field of the same name.
   */
  protected LoginFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressButton submitButton, TextInputEditText emailInput, TextInputEditText passwordInput,
      AppCompatCheckBox rememberCheckBox, TextView errorText, BaseToolbarBinding toolbarComponent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.rememberCheckBox = rememberCheckBox;
    this.errorText = errorText;
    this.toolbarComponent = toolbarComponent;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  public Boolean getLoading() {
    return loading;
  }

  public abstract void setProcessState(@Nullable ProcessViewModelState processState);


  public ProcessViewModelState getProcessState() {

    return processState;

  }
}

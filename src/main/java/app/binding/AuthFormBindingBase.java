/*
 * Declares the views of the sign-in form layout and two nullable Boolean variables as a
 * ViewDataBinding base, leaving the setters and the binding work to a subclass. The subclass finds
 * the views in the inflated layout and hands them to the constructor, which stores them in final
 * fields. The toolbar is reached through its own binding rather than as single views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.authorization.AuthComponentView;
import com.caldarel.android.ui.widget.button.ProgressButton;
import com.caldarel.android.utils.ui.views.BlackTextButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Base type of the sign-in form: e-mail and password fields, the login button, the links to the
 * password reset and sign-up screens, the social sign-in block and the included toolbar.
 */
public abstract class AuthFormBindingBase extends ViewDataBinding {
  /**
   * Public and final: callers read these views directly, and they are never replaced after
   * construction.
   */
  public final BlackTextButton forgotPasswordButton;

  public final ProgressButton loginButton;

  public final BlackTextButton signUpButton;

  public final ConstraintLayout contentLayout;

  public final TextInputEditText emailInput;

  public final TextView emailError;

  public final TextInputEditText passwordInput;

  public final LinearLayout rootLayout;

  public final AuthComponentView socialAuthView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView captionText;

  /**
   * The included toolbar's binding; its views and variables belong to it, not to this class.
   */
  public final BaseToolbarBinding toolbarComponent;

  /**
   * Whether the login button may be pressed; null counts as false.
   */
  @Nullable
  protected Boolean formEnabled;

  /**
   * Whether a login request runs: the button shows progress and the fields are locked.
   */
  @Nullable
  protected Boolean errorVisible;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches;
   * _bindingComponent is passed on as an untyped Object.
   */
  protected AuthFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      BlackTextButton forgotPasswordButton, ProgressButton loginButton,
      BlackTextButton signUpButton, ConstraintLayout contentLayout, TextInputEditText emailInput,
      TextView emailError, TextInputEditText passwordInput, LinearLayout rootLayout,
      AuthComponentView socialAuthView, TextView titleText, TextView subtitleText,
      TextView captionText, BaseToolbarBinding toolbarComponent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginButton = loginButton;
    this.signUpButton = signUpButton;
    this.contentLayout = contentLayout;
    this.emailInput = emailInput;
    this.emailError = emailError;
    this.passwordInput = passwordInput;
    this.rootLayout = rootLayout;
    this.socialAuthView = socialAuthView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.toolbarComponent = toolbarComponent;
  }

  /**
   * Abstract so the subclass decides how each value reaches its views; both setters accept null.
   */
  public abstract void setSubmitEnabled(@Nullable Boolean submitEnabled);

  public abstract void setLoading(@Nullable Boolean loading);
}

/*
 * Declares the twelve views of a status layout and the three bound values that its subclasses set.
 * ProgressStatusBinding implements the three abstract setters, storing into visible, enabled and
 * text, and the getters here read those fields back. The static inflate methods build a binding
 * for this layout through ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.widget.button.ProgressButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class StatusBinding extends ViewDataBinding {
  @NonNull
  public final Space spacerTop;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final ProgressButton btnPositive;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView title;

  @NonNull
  public final Space spacerBottom;

  /**
   * Backing values for the setters: visible for setLargeTitle, enabled for setInProgress, text for
   * setErrorMessage; each is null by default.
   */
  protected Boolean visible;

  protected Boolean enabled;

  protected String text;

  protected StatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space spacerTop, TextView btnNegative, ProgressButton btnPositive, ConstraintLayout container,
      TextView messageText, ImageView ivIcon, TextInputEditText input, Barrier barrier,
      TextView message, TextView reason, TextView title, Space spacerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacerTop = spacerTop;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.container = container;
    this.messageText = messageText;
    this.ivIcon = ivIcon;
    this.input = input;
    this.barrier = barrier;
    this.message = message;
    this.reason = reason;
    this.title = title;
    this.spacerBottom = spacerBottom;
  }

  public abstract void setLargeTitle(@Nullable Boolean visible);


  public Boolean getLargeTitle() {

    return visible;

  }

  public abstract void setInProgress(@Nullable Boolean enabled);


  public Boolean getInProgress() {

    return enabled;

  }

  public abstract void setErrorMessage(@Nullable String text);


  public String getErrorMessage() {

    return text;

  }

  @NonNull
  public static StatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<StatusBinding>inflateInternal(inflater, 2131558489, root, attachToRoot, component);
  }
}

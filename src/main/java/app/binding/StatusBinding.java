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

/**
 * Base binding for a status layout with image, texts, an input field and a progress button.
 * Subclasses keep visible, enabled and text in the protected fields and rebind the views from
 * them.
 */
public abstract class StatusBinding extends ViewDataBinding {
  @NonNull
  public final Space spacerTop;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ProgressButton progressButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Space spacerBottom;

  /**
   * Boxed and nullable. The subclass decides how null is shown when it binds.
   */
  protected Boolean visible;

  protected Boolean enabled;

  protected String text;

  /**
   * Every view reference is assigned once here and stays fixed for the life of the binding.
   */
  protected StatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space spacerTop, TextView actionText, ProgressButton progressButton, ConstraintLayout container,
      TextView messageText, ImageView image, TextInputEditText inputField, Barrier barrier,
      TextView titleText, TextView subtitleText, TextView footerText, Space spacerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacerTop = spacerTop;
    this.actionText = actionText;
    this.progressButton = progressButton;
    this.container = container;
    this.messageText = messageText;
    this.image = image;
    this.inputField = inputField;
    this.barrier = barrier;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.spacerBottom = spacerBottom;
  }

  public abstract void setVisible(@Nullable Boolean visible);


  public Boolean getVisible() {

    return visible;

  }

  public abstract void setEnabled(@Nullable Boolean enabled);


  public Boolean getEnabled() {

    return enabled;

  }

  public abstract void setText(@Nullable String text);


  public String getText() {

    return text;

  }

  @NonNull
  public static StatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged. With true, the inflated views are added to root.
    return ViewDataBinding.<StatusBinding>inflateInternal(inflater, 2131558489, root, attachToRoot, component);
  }
}

/*
 * Finds the seven views of the e-mail subscription layout and holds them as fields. inflate adds
 * the layout's views directly into the given parent and then binds that parent, while bind looks
 * each view up by id and either builds the binding or throws, naming the first view that is
 * missing. The private constructor means every instance comes from bind with all seven views
 * present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.R;

/**
 * View binding of the e-mail subscription block: the form (title, description, input, error, button) and the default label and button shown in its place.
 */
public final class EmailSubscribeViewBinding implements ViewBinding {
  /**
   * For an instance made by inflate this is the parent passed in, not a view of the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final TextView defaultLabel;

  @NonNull
  public final Button defaultButton;

  /**
   * Private, so no binding can be made with a missing view.
   */
  private EmailSubscribeViewBinding(@NonNull View rootView,
      @NonNull TextView titleView,
      @NonNull TextView descriptionView,
      @NonNull EditText emailInput,
      @NonNull TextView errorView,
      @NonNull Button subscribeButton,
      @NonNull TextView defaultLabel,
      @NonNull Button defaultButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.emailInput = emailInput;
    this.errorView = errorView;
    this.subscribeButton = subscribeButton;
    this.defaultLabel = defaultLabel;
    this.defaultButton = defaultButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailSubscribeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is a merge: its views go straight into parent, which becomes getRoot.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given, this form of inflate adds the views to parent, so bind can then find
    // them under it.
    inflater.inflate(R.layout.email_subscribe_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EmailSubscribeViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its name.
    int id;
    // The labelled block is left by break on the first failed lookup and falls through to the
    // throw below, while success returns from inside it.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.description_view;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.error_view;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.default_label;
      TextView defaultLabel = ViewBindings.findChildViewById(rootView, id);
      if (defaultLabel == null) {
        break missingId;
      }

      id = R.id.default_button;
      Button defaultButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new EmailSubscribeViewBinding(rootView, titleView, descriptionView, emailInput, errorView, subscribeButton, defaultLabel, defaultButton);
    }
    // Example: if subscribe_button is absent, the four lookups before it succeed, id holds
    // subscribe_button's id, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to a layout rooted at a ConstraintLayout: a ProgressButton, a text input
 * field and a nested toolbar binding. inflate creates the layout without attaching it, adds it to
 * the parent only when asked, and then calls bind. bind finds each child by id and throws with the
 * resource name of the first one missing. The toolbar is found as a plain View and passed to
 * BaseToolbarBinding.bind, so that binding's own lookups also run when this one is created.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldarel.android.R;
import com.caldarel.android.ui.widget.button.ProgressButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ButtonInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton actionButton;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final BaseToolbarBinding includedToolbar;

  private ButtonInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton actionButton, @NonNull TextInputEditText inputField,
      @NonNull BaseToolbarBinding includedToolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.inputField = inputField;
    this.includedToolbar = includedToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ButtonInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply the root's layout params without attaching it.
    // Attaching happens separately below and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(2131558429, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonInputBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.action_button;
      ProgressButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.input_field;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.included_toolbar;
      // The toolbar is fetched as a plain View and wrapped by BaseToolbarBinding.bind below. If it
      // is missing, that is reported here, before the nested bind runs.
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      BaseToolbarBinding binding_includedToolbar = BaseToolbarBinding.bind(includedToolbar);

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ButtonInputBinding((ConstraintLayout) rootView, actionButton, inputField,
          binding_includedToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

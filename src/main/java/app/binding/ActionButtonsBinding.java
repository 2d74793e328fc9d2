/*
 * Looks up two image buttons under a given root view and wraps them with that root, which must be
 * a ConstraintLayout. bind is the only way to build one: it checks each child ID in turn and, if a
 * view is absent, throws a NullPointerException naming the resource of the first ID that failed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionButtonsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton firstButton;

  public final ImageButton secondButton;

  private ActionButtonsBinding(ConstraintLayout rootView, ImageButton firstButton,
      ImageButton secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButtonsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; id is set before
    // each lookup so that path knows which view was missing.
    missingId: {
      id = 2131362079;
      ImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362080;
      ImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      return new ActionButtonsBinding((ConstraintLayout) rootView, firstButton, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

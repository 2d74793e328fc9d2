/*
 * Binds a list screen: an alert view, a back image, a content Group, a placeholder, a
 * RecyclerViewExt, a text action, a divider and a StatesView. All of them are children of a root
 * ConstraintLayout that also serves as contentLayout. bind looks the children up in a fixed order
 * and throws a NullPointerException naming the first missing resource. inflate builds the layout
 * without attaching it, optionally adds it to the parent, and binds the inflated root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.ui.widget.AlertView;
import com.caldarel.android.ui.widget.RecyclerViewExt;
import com.caldarel.android.ui.widget.StatesView;
import com.caldarel.android.R;

public final class ListScreenBinding3 implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alertView;

  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  public final Group contentGroup;

  public final View placeholderView;

  @NonNull
  public final RecyclerViewExt recyclerView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final StatesView statesView;

  /**
   * Parameters are renamed on assignment: imageView becomes backButton and titleText becomes
   * actionButton, so the argument order, not the parameter names, decides which view lands in
   * which field.
   */
  private ListScreenBinding3(ConstraintLayout rootView, AlertView alertView,
      ImageView imageView, ConstraintLayout contentLayout, Group contentGroup,
      View placeholderView, RecyclerViewExt recyclerView, TextView titleText, View dividerView,
      StatesView statesView) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.backButton = imageView;
    this.contentLayout = contentLayout;
    this.contentGroup = contentGroup;
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.actionButton = titleText;
    this.dividerView = dividerView;
    this.statesView = statesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361976;
      AlertView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = 2131362132;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup happens here: contentLayout is the root itself, so it cannot be missing. A root
      // that is not a ConstraintLayout fails with ClassCastException at this point, before the
      // later lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.content;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = 2131362220;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = 2131362423;
      RecyclerViewExt recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The TextView found here is stored in actionButton, not in a field named for titles.
      id = 2131362611;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362612;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131362773;
      StatesView statesView = ViewBindings.findChildViewById(rootView, id);
      if (statesView == null) {
        break missingId;
      }

      return new ListScreenBinding3((ConstraintLayout) rootView, alertView, imageView, contentLayout,
          contentGroup, placeholderView, recyclerView, titleText, dividerView, statesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListScreenBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the inflated root and only
    // takes the parent's layout parameters; the optional addView then attaches it. If
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(2131558525, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root, not the parent, so getRoot returns the inflated ConstraintLayout
    // whether or not it was attached.
    return bind(root);
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding whose root must be a ScrollView, or bind throws ClassCastException.
 */
public final class ScrollContentBinding implements ViewBinding {
  private final ScrollView rootView;

  public final TextView actionText;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ScrollContentBinding(ScrollView rootView, ImageView icon,
      TextView title, TextView subtitle, View divider, ImageView actionIcon, TextView actionText) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
    this.actionIcon = actionIcon;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All six views are required. The lookup stops at the first missing one, and the exception
      // names that ID.
      id = 2131361985;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131361986;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362086;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362306;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362307;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = 2131362308;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new ScrollContentBinding((ScrollView) rootView, icon, title, subtitle, divider,
          actionIcon, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so it gets parent's layout params, then added by hand if
    // asked. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(2131558486, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

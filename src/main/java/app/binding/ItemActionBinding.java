/*
 * View binding for an action row with a divider, an icon and three texts. inflate puts the layout
 * straight into a parent and then binds against that parent. bind looks up each required child by
 * ID and fails fast if one is absent. All five views must be present; none is optional.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class ItemActionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView secondaryText;

  private ItemActionBinding(@NonNull View rootView, @NonNull View dividerView,
      @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView primaryText,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView secondaryText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.actionText = actionText;
    this.primaryText = primaryText;
    this.iconImage = iconImage;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // A parent is required because the layout is added into it directly and the parent becomes the
    // binding root; null fails here with a message naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent.
    inflater.inflate(2131558754, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemActionBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so after a break it identifies the view that was not
    // found.
    int id;
    // The labeled block lets every failed lookup jump to one error path; reaching the return means
    // all five views were found.
    missingId: {
      id = 2131362913;
      // ViewBindings.findChildViewById searches the children of rootView.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131362914;
      AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131362915;
      AppCompatTextView primaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131362916;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362917;
      AppCompatTextView secondaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new ItemActionBinding(rootView, dividerView, actionText, primaryText, iconImage,
          secondaryText);
    }
    // Resolves the missing ID to its resource name for the message; for example, a failure on the
    // third lookup reports that third ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an icon list item layout with six required children: a label, a divider, an icon, an
 * image, a badge and a container. inflate attaches the layout to a non-null parent and binds the
 * parent, and bind resolves each child by id, returning the binding only once all six are found.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldarel.android.R;

public final class ItemIconBinding implements ViewBinding {
  private final View rootView;

  public final TextView label;

  public final View divider;

  public final ImageView icon;

  public final ImageView image;

  public final ImageView badge;

  public final ConstraintLayout container;

  private ItemIconBinding(View rootView, TextView label, View divider, ImageView icon,
      ImageView image, ImageView badge, ConstraintLayout container) {
    this.rootView = rootView;
    this.label = label;
    this.divider = divider;
    this.icon = icon;
    this.image = image;
    this.badge = badge;
    this.container = container;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected before inflation, because the layout is always attached to it and
   * the parent then serves as rootView.
   */
  public static ItemIconBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131558759, parent);
    return bind(parent);
  }

  public static ItemIconBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = 2131362200;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131362302;
      // divider is kept as a plain View, so no cast is applied and any view type with this id is
      // accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362357;
      ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = 2131362570;
      // For example, if only the container is missing, the five earlier lookups succeed and the
      // exception names the container id, the last one checked.
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ItemIconBinding(rootView, label, divider, icon, image, badge, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

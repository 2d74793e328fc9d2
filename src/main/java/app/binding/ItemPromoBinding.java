/*
 * Binds a promo item layout whose six required children are a label, a divider, a caption, an
 * icon, a group used for progress, and a title. inflate attaches the layout to a required parent
 * and binds on that parent. bind finds the children by id in that order and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.caldarel.android.R;

public final class ItemPromoBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatTextView label;

  public final View divider;

  public final AppCompatTextView caption;

  public final ImageView icon;

  public final Group progressGroup;

  public final AppCompatTextView title;

  private ItemPromoBinding(View rootView, AppCompatTextView label, View divider,
      AppCompatTextView caption, ImageView icon, Group progressGroup, AppCompatTextView title) {
    this.rootView = rootView;
    this.label = label;
    this.divider = divider;
    this.caption = caption;
    this.icon = icon;
    this.progressGroup = progressGroup;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemPromoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated content joins parent instead of standing alone, so the returned binding's root
    // is the same parent passed in.
    inflater.inflate(2131558736, parent);
    return bind(parent);
  }

  public static ItemPromoBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = 2131362101;
      AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131362175;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362201;
      AppCompatTextView caption = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = 2131362601;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362604;
      // A ConstraintLayout Group is a helper that applies visibility to the views it references;
      // it is still a view with an id, so it is resolved like any other child.
      Group progressGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      // title uses the shared R.id.title resource, unlike the numeric ids above, and is checked
      // last.
      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemPromoBinding(rootView, label, divider, caption, icon, progressGroup, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a text item whose root is a ConstraintLayout holding a description, an image and a title.
 * Only bind is offered, so callers inflate the layout themselves and pass its root in.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldarel.android.R;

public final class ItemTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView desc;

  public final ImageView img;

  public final TextView title;

  private ItemTextBinding(ConstraintLayout rootView, TextView desc, ImageView img,
      TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.img = img;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must itself be a ConstraintLayout; the cast at the end throws ClassCastException
   * otherwise, but only after all three children were found.
   */
  public static ItemTextBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The lookup order is desc, img, title, so a layout missing both desc and title reports the
      // desc id.
      id = 2131362200;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = 2131362365;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTextBinding((ConstraintLayout) rootView, desc, img, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

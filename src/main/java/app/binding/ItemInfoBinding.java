/*
 * View binding for an info bar row on a ConstraintLayout root. bind finds four required children
 * in order and stops at the first missing one, throwing an exception that names it. The
 * constructor stores the views under different public names.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView skip;

  private ItemInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull View dividerView, @NonNull TextView valueText) {
    this.rootView = rootView;
    // Parameter names differ from the fields: titleText becomes barTitle, iconImage becomes close,
    // dividerView becomes divider and valueText becomes skip.
    this.barTitle = titleText;
    this.close = iconImage;
    this.divider = dividerView;
    this.skip = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported when several are missing, because the first
    // absent one ends the search.
    missingId: {
      id = 2131362038;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362132;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362220;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131362717;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemInfoBinding((ConstraintLayout) rootView, titleText, iconImage, dividerView,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

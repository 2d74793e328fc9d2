/*
 * View binding for a layout of five image views. inflate attaches the layout to the given parent
 * and then binds against that parent, so the parent becomes the root. bind looks up each image by
 * a fixed resource id and builds the binding only when all five are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageStripBinding implements ViewBinding {
  public final ImageView imageOne;

  public final ImageView imageThree;

  public final ImageView imageTwo;

  public final ImageView imageFive;

  public final ImageView imageFour;

  private final View rootView;

  private ImageStripBinding(View rootView, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, ImageView imageFour,
      ImageView imageFive) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ImageStripBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because the inflated views are attached to it and it is the view handed
    // to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131558773, parent);
    return bind(parent);
  }

  public static ImageStripBinding bind(View rootView) {
    int id;
    // Each step writes its id before the lookup, so a break out of this labeled block leaves id
    // holding the first missing view. The checks run in the order one, two, three, four, five.
    missingId: {
      id = 2131362759;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131362760;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131362761;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131362762;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = 2131362763;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      return new ImageStripBinding(rootView, imageOne, imageTwo, imageThree, imageFour, imageFive);
    }
    // Reached only through a break. The resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

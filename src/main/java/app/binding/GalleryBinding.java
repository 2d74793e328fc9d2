/*
 * Gives typed access to a gallery layout made of an image container, left and right image views,
 * and an overlay container. inflate merges the layout into a required parent and binds against
 * that parent. bind looks the four children up by id under any root and returns the binding only
 * when all four exist.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.caldarel.android.R;

public final class GalleryBinding implements ViewBinding {
  private final View rootView;

  public final FrameLayout imageContainer;

  public final ImageView imageLeft;

  public final ImageView imageRight;

  public final FrameLayout overlayContainer;

  private GalleryBinding(View rootView, FrameLayout imageContainer, ImageView imageLeft,
      ImageView imageRight, FrameLayout overlayContainer) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.overlayContainer = overlayContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static GalleryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent and returns parent, so bind
    // runs on parent and rootView is the caller's ViewGroup, not a new view.
    inflater.inflate(2131558781, parent);
    return bind(parent);
  }

  public static GalleryBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The search order is image container, left image, right image, overlay; when several are
      // absent, the exception names whichever comes first in this order.
      id = R.id.image;
      FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = 2131362360;
      ImageView imageLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = 2131362362;
      ImageView imageRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = 2131362815;
      FrameLayout overlayContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      return new GalleryBinding(rootView, imageContainer, imageLeft, imageRight,
          overlayContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

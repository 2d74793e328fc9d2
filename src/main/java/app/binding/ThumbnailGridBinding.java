package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.caldarel.android.R;


/**
 * Holds the views of a layout whose children are inflated straight into a caller-supplied parent,
 * so the parent itself serves as the root.
 */
public final class ThumbnailGridBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatImageView firstImage;

  public final ImageView logoImage;

  public final AppCompatImageView secondImage;

  public final AppCompatImageView thirdImage;

  public final AppCompatImageView fourthImage;

  public final AppCompatImageView fifthImage;

  public final AppCompatImageView sixthImage;

  public final AppCompatImageView seventhImage;

  public final AppCompatImageView eighthImage;

  private ThumbnailGridBinding(View rootView, AppCompatImageView firstImage,
      ImageView logoImage, AppCompatImageView secondImage,
      AppCompatImageView thirdImage, AppCompatImageView fourthImage,
      AppCompatImageView fifthImage, AppCompatImageView sixthImage,
      AppCompatImageView seventhImage, AppCompatImageView eighthImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.logoImage = logoImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.seventhImage = seventhImage;
    this.eighthImage = eighthImage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ThumbnailGridBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent is required because inflating into it is what makes it the root. A null parent
    // fails here before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated children to parent.
    // That is why bind searches parent and ignores the returned view.
    inflater.inflate(2131558741, parent);
    return bind(parent);
  }

  /**
   * Looks up all nine views in order. The first absent view stops the search, and later ids are
   * never checked.
   */
  public static ThumbnailGridBinding bind(View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362261;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131362422;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362551;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131362590;
      AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = 2131362817;
      AppCompatImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = 2131362879;
      AppCompatImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = 2131362929;
      AppCompatImageView seventhImage = ViewBindings.findChildViewById(rootView, id);
      if (seventhImage == null) {
        break missingId;
      }

      id = 2131362935;
      AppCompatImageView eighthImage = ViewBindings.findChildViewById(rootView, id);
      if (eighthImage == null) {
        break missingId;
      }

      // Argument order follows the constructor parameters, where logoImage comes second; it does
      // not follow the field declaration order.
      return new ThumbnailGridBinding(rootView, firstImage, logoImage, secondImage, thirdImage,
          fourthImage, fifthImage, sixthImage, seventhImage, eighthImage);
    }
    // id still holds the value of the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

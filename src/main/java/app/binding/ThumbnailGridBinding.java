/*
 * Collects an image and eight share icons from a layout merged into its parent. inflate attaches
 * the layout directly to parent and binds parent, so getRoot returns that parent and every lookup
 * runs over all of parent's children, including any it already had. bind checks nine ids in a
 * fixed order and throws NullPointerException naming the first one that is absent.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.caldarel.android.R;


public final class ThumbnailGridBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever ViewGroup was passed to inflate, or any
   * view passed to bind.
   */
  private final View rootView;

  public final AppCompatImageView facebookShare;

  public final ImageView image;

  public final AppCompatImageView linkShare;

  public final AppCompatImageView okShare;

  public final AppCompatImageView pinterestShare;

  public final AppCompatImageView telegramShare;

  public final AppCompatImageView twitterShare;

  public final AppCompatImageView vkShare;

  public final AppCompatImageView whatsappShare;

  private ThumbnailGridBinding(View rootView, AppCompatImageView facebookShare,
      ImageView image, AppCompatImageView linkShare,
      AppCompatImageView okShare, AppCompatImageView pinterestShare,
      AppCompatImageView telegramShare, AppCompatImageView twitterShare,
      AppCompatImageView vkShare, AppCompatImageView whatsappShare) {
    this.rootView = rootView;
    this.facebookShare = facebookShare;
    this.image = image;
    this.linkShare = linkShare;
    this.okShare = okShare;
    this.pinterestShare = pinterestShare;
    this.telegramShare = telegramShare;
    this.twitterShare = twitterShare;
    this.vkShare = vkShare;
    this.whatsappShare = whatsappShare;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ThumbnailGridBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The null check comes first because, without a parent, the inflated views have nowhere to go
    // and there is no root to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to a non-null parent, so no addView follows.
    inflater.inflate(2131558741, parent);
    return bind(parent);
  }

  /**
   * Lookups run in field declaration order, starting with the first share icon and then
   * R.id.image; the first null stops the sequence, and the remaining ids are not checked.
   */
  public static ThumbnailGridBinding bind(View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362261;
      AppCompatImageView facebookShare = ViewBindings.findChildViewById(rootView, id);
      if (facebookShare == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362422;
      AppCompatImageView linkShare = ViewBindings.findChildViewById(rootView, id);
      if (linkShare == null) {
        break missingId;
      }

      id = 2131362551;
      AppCompatImageView okShare = ViewBindings.findChildViewById(rootView, id);
      if (okShare == null) {
        break missingId;
      }

      id = 2131362590;
      AppCompatImageView pinterestShare = ViewBindings.findChildViewById(rootView, id);
      if (pinterestShare == null) {
        break missingId;
      }

      id = 2131362817;
      AppCompatImageView telegramShare = ViewBindings.findChildViewById(rootView, id);
      if (telegramShare == null) {
        break missingId;
      }

      id = 2131362879;
      AppCompatImageView twitterShare = ViewBindings.findChildViewById(rootView, id);
      if (twitterShare == null) {
        break missingId;
      }

      id = 2131362929;
      AppCompatImageView vkShare = ViewBindings.findChildViewById(rootView, id);
      if (vkShare == null) {
        break missingId;
      }

      id = 2131362935;
      AppCompatImageView whatsappShare = ViewBindings.findChildViewById(rootView, id);
      if (whatsappShare == null) {
        break missingId;
      }

      // Argument order follows the constructor parameters, where image comes second; it does
      // not follow the field declaration order.
      return new ThumbnailGridBinding(rootView, facebookShare, image, linkShare, okShare,
          pinterestShare, telegramShare, twitterShare, vkShare, whatsappShare);
    }
    // getResourceName turns the failing id into its full resource name for the message; when the
    // root is not a ViewGroup every lookup returns null, so the first id is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

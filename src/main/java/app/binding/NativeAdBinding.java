/*
 * View binding for a native ad layout with seven required child views. inflate attaches the layout
 * to a non-null parent and binds against that parent. bind looks each view up by id in a fixed
 * order and builds the binding only when all seven exist. The first missing view ends the search
 * and is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.ui.widget.NativeAdButton;
import com.caldarel.android.ui.widget.RoundGoogleMediaView;
import com.caldarel.android.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdBinding implements ViewBinding {
  public final AppCompatTextView bodyText;

  public final NativeAdButton callToAction;

  public final ConstraintLayout container;

  public final AppCompatTextView adTitle;

  public final RoundGoogleMediaView mediaView;

  public final NativeAdView nativeAd;

  public final AppCompatTextView titleText;

  private final View rootView;

  /**
   * The parameter order differs from the order the fields are declared in. bodyText and titleText
   * come last and receive the views found under R.id.text and R.id.title.
   */
  private NativeAdBinding(View rootView, AppCompatTextView adTitle,
      ConstraintLayout container, NativeAdButton callToAction,
      RoundGoogleMediaView mediaView, NativeAdView nativeAd,
      AppCompatTextView bodyText, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.adTitle = adTitle;
    this.container = container;
    this.callToAction = callToAction;
    this.mediaView = mediaView;
    this.nativeAd = nativeAd;
    this.bodyText = bodyText;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static NativeAdBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The layout is attached to this parent and the parent is then used as the root for bind, so
    // it cannot be null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131558440, parent);
    return bind(parent);
  }

  public static NativeAdBinding bind(View rootView) {
    int id;
    // The block is left on the first null lookup, and id still holds that view's id, which the
    // code after the block uses for the error message.
    missingId: {
      id = 2131361926;
      AppCompatTextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = 2131361932;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362178;
      NativeAdButton callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = 2131362453;
      RoundGoogleMediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = 2131362498;
      NativeAdView nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The argument order must match the private constructor. text goes to bodyText and title
      // goes to titleText, while adTitle is the view from the first lookup.
      return new NativeAdBinding(rootView, adTitle, container, callToAction, mediaView,
          nativeAd, text, title);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

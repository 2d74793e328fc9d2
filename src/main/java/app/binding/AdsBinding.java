/*
 * Wraps a layout that holds an ad banner view and an ad native view, giving typed access to both.
 * inflate adds the layout's content directly into a required parent and then binds against that
 * parent. bind searches any root for the two children and throws a NullPointerException naming the
 * first absent id.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldarel.android.ui.widget.ad.AdBannerView;
import com.caldarel.android.ui.widget.ad.AdNativeView;

public final class AdsBinding implements ViewBinding {
  private final View rootView;

  public final AdBannerView bannerView;

  public final AdNativeView nativeView;

  private AdsBinding(View rootView, AdBannerView bannerView, AdNativeView nativeView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.nativeView = nativeView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated into parent rather than returned as its own root, so the parent becomes
   * rootView and getRoot returns the same ViewGroup passed here.
   */
  public static AdsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131558737, parent);
    return bind(parent);
  }

  public static AdsBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // bannerView is checked first, so when both are absent the exception names the bannerView id.
    missingId: {
      id = 2131362037;
      AdBannerView bannerView = (AdBannerView) ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = 2131362502;
      AdNativeView nativeView = (AdNativeView) ViewBindings.findChildViewById(rootView, id);
      if (nativeView == null) {
        break missingId;
      }

      return new AdsBinding(rootView, bannerView, nativeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds two views looked up by id, adsContainer and bannerSubscribe; inflate rejects a null
 * parent, inflates into it and binds on it, so getRoot returns that parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.ui.widget.button.SubscribeButton;

/**
 * A adsContainer and a SubscribeButton, both required and bound on the parent passed to inflate.
 */
public final class SubscribeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final SubscribeButton bannerSubscribe;

  private SubscribeBinding(@NonNull View rootView, @NonNull FrameLayout adsContainer,
      @NonNull SubscribeButton bannerSubscribe) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.bannerSubscribe = bannerSubscribe;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, which then serves as the binding root.
    inflater.inflate(2131558787, parent);
    return bind(parent);
  }

  @NonNull
  public static SubscribeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps to the error path with id naming the missing view; adsContainer is
    // checked first.
    missingId: {
      id = 2131361932;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = 2131362036;
      SubscribeButton bannerSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (bannerSubscribe == null) {
        break missingId;
      }

      return new SubscribeBinding(rootView, adsContainer, bannerSubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

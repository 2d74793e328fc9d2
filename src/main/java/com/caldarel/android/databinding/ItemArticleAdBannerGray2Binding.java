/*
 * Holds the views of the item_article_ad_banner_gray2 layout. inflate builds the layout and hands
 * its root to bind, which finds the banner slot and its group by id and keeps them in final
 * fields, or throws if either one is absent.
 */
package com.caldarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.R;

/**
 * View binding of item_article_ad_banner_gray2: the banner slot (adsContainer) and the group shown with it (content).
 */
public final class ItemArticleAdBannerGray2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final Group content;

  /**
   * Private, so bind is the only way to build one, and it passes views already checked to be
   * non-null.
   */
  private ItemArticleAdBannerGray2Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adsContainer, @NonNull Group content) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleAdBannerGray2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleAdBannerGray2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the call returns the layout root rather than parent
    // while parent still supplies the layout params; addView then attaches the root.
    View root = inflater.inflate(R.layout.item_article_ad_banner_gray2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleAdBannerGray2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.ads_container;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.content;
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The cast requires this layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ItemArticleAdBannerGray2Binding((ConstraintLayout) rootView, adsContainer, content);
    }
    // A missing banner slot, for example, gives a message ending in its full resource name, in the
    // form package:id/ads_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

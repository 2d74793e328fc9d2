/*
 * Holds typed references to the main screen's views, whose root is a ConstraintLayout. inflate
 * creates the layout and hands it to bind. bind looks up each required child by id and fails at
 * once, naming the first one it cannot find.
 */
package com.caldarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.caldarel.android.R;
import com.caldarel.android.ui.widget.AlertView;
import com.caldarel.android.ui.widget.StickyAdsView;
import com.caldarel.android.ui.widget.bottombar.BottomBarView;
import com.caldarel.android.utils.ui.views.SingleViewPager;

public final class ActivityMainBinding {
  private final ConstraintLayout root;

  public final AlertView alert;

  public final BottomBarView bottomBar;

  public final SingleViewPager pager;

  /**
   * Same object as root: bind casts the root view itself instead of looking up a child.
   */
  public final ConstraintLayout container;

  public final Guideline guideline;

  public final StickyAdsView stickyAds;

  private ActivityMainBinding(ConstraintLayout rootView, AlertView alert, BottomBarView bottomBar,
      SingleViewPager pager, ConstraintLayout container, Guideline guideline,
      StickyAdsView stickyAds) {
    this.root = rootView;
    this.alert = alert;
    this.bottomBar = bottomBar;
    this.pager = pager;
    this.container = container;
    this.guideline = guideline;
    this.stickyAds = stickyAds;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated view gets no layout params from one.
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and then added by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(2131558431, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order alert, bottom_bar, content, guideline, sticky_ads. id always
   * holds the one being checked, so the exception names the first missing view. The root must be a
   * ConstraintLayout or the casts throw ClassCastException.
   */
  public static ActivityMainBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.alert;
      AlertView alert = rootView.findViewById(R.id.alert);
      if (alert == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      BottomBarView bottomBar = rootView.findViewById(R.id.bottom_bar);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.content;
      // The pager is looked up under the id content.
      SingleViewPager pager = rootView.findViewById(R.id.content);
      if (pager == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.sticky_ads;
      StickyAdsView stickyAds = rootView.findViewById(R.id.sticky_ads);
      if (stickyAds == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, alert, bottomBar, pager,
          container, guideline, stickyAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

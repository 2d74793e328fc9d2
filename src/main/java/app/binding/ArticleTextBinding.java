/*
 * Binds a text screen layout whose root must be a ConstraintLayout and which holds six required
 * views found by id. inflate creates the tree without attaching it and optionally adds it to
 * parent. bind then looks up each view in a fixed order and either builds the binding or throws
 * NullPointerException naming the first missing id.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


public final class ArticleTextBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final TextView bodyView;

  public final LinearLayout contentLayout;

  public final TextView footerView;

  public final ScrollView scrollView;

  public final TextView subtitleView;

  public final TextView titleView;

  private ArticleTextBinding(ConstraintLayout rootLayout, TextView bodyView,
      TextView footerView, ScrollView scrollView,
      TextView subtitleView, LinearLayout contentLayout, TextView titleView) {
    this.rootLayout = rootLayout;
    this.bodyView = bodyView;
    this.footerView = footerView;
    this.scrollView = scrollView;
    this.subtitleView = subtitleView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflating with attachToRoot false still lets parent supply layout params; attachToParent true
   * needs a non-null parent, because parent.addView is called on it.
   */
  public static ArticleTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558512, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so the lookups are scoped to this layout.
    return bind(root);
  }

  /**
   * The six lookups run in the order body, footer, scroll, subtitle, content, title; when several
   * views are absent, only the first in that order is reported.
   */
  public static ArticleTextBinding bind(View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362087;
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = 2131362089;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = 2131362559;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362560;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131362561;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362824;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all six views were found.
      return new ArticleTextBinding((ConstraintLayout) rootView, bodyView, footerView,
          scrollView, subtitleView, contentLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to five child views: a divider, title and subtitle text views, an icon and an
 * action text view. inflate attaches the layout's views to the parent and then binds the parent.
 * bind requires all five and throws a NullPointerException naming the first id not found.
 */
package com.caldarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;

public final class ViewDarkThemeBinding {
  private final View rootView;

  public final View divider;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final AppCompatImageView iconView;

  public final AppCompatTextView actionView;

  private ViewDarkThemeBinding(View rootView, View divider,
      AppCompatTextView titleView, AppCompatTextView subtitleView,
      AppCompatImageView iconView, AppCompatTextView actionView) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.actionView = actionView;
  }

  /**
   * Requires a parent because the views are attached straight into it, and the parent becomes the
   * binding's root.
   */
  public static ViewDarkThemeBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(2131558719, parent);
    return bind(parent);
  }

  public static ViewDarkThemeBinding bind(View rootView) {
    // Looks up every required child view and reports the first one that is missing.
    int id;
    // Lookups run in the order divider, title, subtitle, icon, action. If both the subtitle and
    // the icon are absent, the error names the subtitle id because the block exits at the first
    // failure.
    missingId: {
      id = 2131362737;
      View divider = rootView.findViewById(2131362737);
      if (divider == null) {
        break missingId;
      }

      id = 2131362739;
      AppCompatTextView titleView = rootView.findViewById(2131362739);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362740;
      AppCompatTextView subtitleView = rootView.findViewById(2131362740);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131362742;
      AppCompatImageView iconView = rootView.findViewById(2131362742);
      if (iconView == null) {
        break missingId;
      }

      id = 2131362747;
      AppCompatTextView actionView = rootView.findViewById(2131362747);
      if (actionView == null) {
        break missingId;
      }

      return new ViewDarkThemeBinding(rootView, divider, titleView, subtitleView, iconView,
          actionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to three child views of an article layout: an image and two text views.
 * inflate attaches the layout to a parent and binds against that parent. bind looks the children
 * up in a fixed order and throws a NullPointerException naming the first id it cannot find.
 */
package com.caldarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.caldarel.android.ui.widget.PreviewImageView;
import com.caldarel.android.R;

import java.util.Objects;

public final class ViewArticleImageTitleVar1Binding {
  private final View rootView;

  public final PreviewImageView image;

  public final AppCompatTextView name;

  public final AppCompatTextView sponsored;

  /**
   * The title view is stored as name and the description view as sponsored, and callers reach them
   * only under those field names.
   */
  private ViewArticleImageTitleVar1Binding(View rootView,
      PreviewImageView image, AppCompatTextView titleView,
      AppCompatTextView descriptionView) {
    this.rootView = rootView;
    this.image = image;
    this.name = titleView;
    this.sponsored = descriptionView;
  }

  public static ViewArticleImageTitleVar1Binding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(2131558710, parent);
    return bind(parent);
  }

  public static ViewArticleImageTitleVar1Binding bind(View rootView) {
    // Looks up every required child view and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.image;
      PreviewImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = 2131362363;
      AppCompatTextView titleView = rootView.findViewById(2131362363);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362584;
      AppCompatTextView descriptionView = rootView.findViewById(2131362584);
      if (descriptionView == null) {
        break missingId;
      }

      return new ViewArticleImageTitleVar1Binding(rootView, image, titleView, descriptionView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

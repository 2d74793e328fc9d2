/*
 * Holds an image and two text views from one article layout in final fields. inflate places the
 * layout's views inside the given parent and then calls bind on that parent, so the children are
 * searched from the parent down. bind throws a NullPointerException naming the first id it cannot
 * resolve.
 */
package com.caldarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.caldarel.android.ui.widget.PreviewImageView;
import com.caldarel.android.R;

import java.util.Objects;

public final class ViewArticleTitleImageVar5Binding {
  private final View rootView;

  public final PreviewImageView image;

  public final AppCompatTextView name;

  public final AppCompatTextView sponsored;

  private ViewArticleTitleImageVar5Binding(View rootView,
      PreviewImageView image, AppCompatTextView titleView,
      AppCompatTextView descriptionView) {
    this.rootView = rootView;
    this.image = image;
    this.name = titleView;
    this.sponsored = descriptionView;
  }

  /**
   * Returns a binding whose root is the parent itself. A null parent throws before anything is
   * inflated.
   */
  public static ViewArticleTitleImageVar5Binding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(2131558713, parent);
    return bind(parent);
  }

  public static ViewArticleTitleImageVar5Binding bind(View rootView) {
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

      // Reached only when all three lookups succeeded; the constructor keeps the title as name and
      // the description as sponsored.
      return new ViewArticleTitleImageVar5Binding(rootView, image, titleView, descriptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the item_article_preview_recommendation layout. inflate builds the layout and
 * hands its root to bind, which finds the preview image and the title by id and keeps them in
 * final fields, or throws if either one is absent.
 */
package com.caldarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldarel.android.ui.widget.PreviewImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.R;

/**
 * View binding of item_article_preview_recommendation: a recommended article, its preview image and its title.
 */
public final class ItemArticlePreviewRecommendationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PreviewImageView preview;

  @NonNull
  public final TextView name;

  /**
   * Private, so bind is the only way to build one, and it passes views already checked to be
   * non-null.
   */
  private ItemArticlePreviewRecommendationBinding(@NonNull LinearLayout rootView, @NonNull PreviewImageView preview, @NonNull TextView name) {
    this.rootView = rootView;
    this.preview = preview;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticlePreviewRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticlePreviewRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the call returns the layout root rather than parent
    // while parent still supplies the layout params; addView then attaches the root.
    View root = inflater.inflate(R.layout.item_article_preview_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticlePreviewRecommendationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.preview;
      PreviewImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ItemArticlePreviewRecommendationBinding((LinearLayout) rootView, preview, name);
    }
    // A missing title, for example, gives a message ending in its full resource name, in the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

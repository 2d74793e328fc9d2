/*
 * Binds four children of the view_article_title_image_bar_var3 layout into final fields: image,
 * title text, social bar and description text. inflate attaches the layout's views to the parent
 * and binds the parent. bind fetches the children in a fixed order and either returns a complete
 * binding or throws a NullPointerException naming the first missing resource.
 */
package com.caldarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.caldarel.android.ui.widget.PreviewImageView;
import com.caldarel.android.ui.widget.article.SocialBarView;
import com.caldarel.android.R;

import java.util.Objects;

public final class ViewArticleTitleImageBarVar3Binding {
  private final View rootView;

  public final PreviewImageView image;

  public final AppCompatTextView name;

  public final SocialBarView socialBar;

  public final AppCompatTextView sponsored;

  /**
   * Parameter names differ from the field names: titleView becomes name, socialBarView becomes
   * socialBar and descriptionView becomes sponsored.
   */
  private ViewArticleTitleImageBarVar3Binding(View rootView,
      PreviewImageView image, AppCompatTextView titleView,
      SocialBarView socialBarView, AppCompatTextView descriptionView) {
    this.rootView = rootView;
    this.image = image;
    this.name = titleView;
    this.socialBar = socialBarView;
    this.sponsored = descriptionView;
  }

  public static ViewArticleTitleImageBarVar3Binding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_article_title_image_bar_var3, parent);
    return bind(parent);
  }

  public static ViewArticleTitleImageBarVar3Binding bind(View rootView) {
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

      id = 2131362572;
      SocialBarView socialBarView = rootView.findViewById(2131362572);
      if (socialBarView == null) {
        break missingId;
      }

      id = 2131362584;
      AppCompatTextView descriptionView = rootView.findViewById(2131362584);
      if (descriptionView == null) {
        break missingId;
      }

      return new ViewArticleTitleImageBarVar3Binding(rootView, image, titleView, socialBarView,
          descriptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

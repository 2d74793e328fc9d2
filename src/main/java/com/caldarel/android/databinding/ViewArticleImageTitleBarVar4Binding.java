/*
 * Gives typed access to four child views of an article layout: an image, two text views and a
 * social bar. inflate attaches the layout's views to a given parent and passes that parent to
 * bind. bind finds each child by id and builds the binding only when all four exist; otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class ViewArticleImageTitleBarVar4Binding {
  private final View rootView;

  public final PreviewImageView image;

  public final AppCompatTextView name;

  public final SocialBarView socialBar;

  public final AppCompatTextView sponsored;

  private ViewArticleImageTitleBarVar4Binding(View rootView, PreviewImageView image,
      AppCompatTextView titleView, SocialBarView socialBarView,
      AppCompatTextView descriptionView) {
    this.rootView = rootView;
    this.image = image;
    this.name = titleView;
    this.socialBar = socialBarView;
    this.sponsored = descriptionView;
  }

  /**
   * The parent is required because the two-argument inflate attaches the new views directly to it,
   * and bind then searches the parent itself rather than a separate inflated root. A null parent
   * fails at once with the message parent.
   */
  public static ViewArticleImageTitleBarVar4Binding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(2131558709, parent);
    return bind(parent);
  }

  public static ViewArticleImageTitleBarVar4Binding bind(View rootView) {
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

      return new ViewArticleImageTitleBarVar4Binding(rootView, image, titleView, socialBarView,
          descriptionView);
    }
    // id still holds the last lookup attempted, so the reported name is that of the first absent
    // view. For example, if the image is found but the title view is not, the title id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a wide article layout. bind requires a barrier, a guideline, an image, a title text and a
 * social bar, and exposes the image, the title (as name) and the social bar through fields.
 * inflate attaches the layout to the parent and binds the parent. A NullPointerException names the
 * first of the five ids that is missing.
 */
package com.caldarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import com.caldarel.android.ui.widget.PreviewImageView;
import com.caldarel.android.ui.widget.article.SocialBarView;
import com.caldarel.android.R;

import java.util.Objects;

public final class ViewArticleWideBinding {
  private final View rootView;

  public final PreviewImageView image;

  public final AppCompatTextView name;

  public final SocialBarView socialBar;

  private ViewArticleWideBinding(View rootView, Barrier barrier,
      Guideline guideline, PreviewImageView image,
      AppCompatTextView titleView, SocialBarView socialBarView) {
    this.rootView = rootView;
    this.image = image;
    this.name = titleView;
    this.socialBar = socialBarView;
  }

  public static ViewArticleWideBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_article_wide, parent);
    return bind(parent);
  }

  public static ViewArticleWideBinding bind(View rootView) {
    // Looks up every required child view and reports the first one that is missing.
    int id;
    // The barrier and guideline are checked first, so a layout lacking either fails here even when
    // every exposed view exists.
    missingId: {
      id = 2131361955;
      Barrier barrier = rootView.findViewById(2131361955);
      if (barrier == null) {
        break missingId;
      }

      id = 2131362197;
      Guideline guideline = rootView.findViewById(2131362197);
      if (guideline == null) {
        break missingId;
      }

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

      return new ViewArticleWideBinding(rootView, barrier, guideline, image, titleView,
          socialBarView);
    }
    // getResourceName turns the stored id into a readable name. For an id absent from the resource
    // table it throws its own NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

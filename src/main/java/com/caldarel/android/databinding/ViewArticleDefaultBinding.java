/*
 * Looks up six children of an article view: a Barrier, a PreviewImageView, two AppCompatTextViews,
 * a SocialBarView and a Space. It keeps all but the Barrier in public fields. inflate adds the
 * layout to a non-null parent and binds against that parent, so the fields refer to views now
 * inside it. Lookup runs in a fixed order, and the first absent id aborts with a
 * NullPointerException naming that resource.
 */
package com.caldarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.legacy.widget.Space;

import com.caldarel.android.ui.widget.PreviewImageView;
import com.caldarel.android.ui.widget.article.SocialBarView;
import com.caldarel.android.R;

import java.util.Objects;

public final class ViewArticleDefaultBinding {
  private final View rootView;

  public final PreviewImageView image;

  /**
   * Set from the constructor argument title, the view found under id 2131362363.
   */
  public final androidx.appcompat.widget.AppCompatTextView name;

  public final SocialBarView socialBar;

  /**
   * Set from subtitle, found under id 2131362584. sponsoredSpace is the Space found under
   * 2131362585.
   */
  public final androidx.appcompat.widget.AppCompatTextView sponsored;

  public final Space sponsoredSpace;

  private ViewArticleDefaultBinding(View rootView, Barrier awesomeBar,
      PreviewImageView image, androidx.appcompat.widget.AppCompatTextView title,
      SocialBarView socialBar, androidx.appcompat.widget.AppCompatTextView subtitle,
      Space view) {
    this.rootView = rootView;
    this.image = image;
    this.name = title;
    this.socialBar = socialBar;
    this.sponsored = subtitle;
    this.sponsoredSpace = view;
  }

  public static ViewArticleDefaultBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131361955;
      // The Barrier only has to be present, because the constructor does not keep it.
      Barrier awesomeBar = rootView.findViewById(2131361955);
      if (awesomeBar == null) {
        break missingId;
      }

      id = R.id.image;
      PreviewImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = 2131362363;
      androidx.appcompat.widget.AppCompatTextView title = rootView.findViewById(2131362363);
      if (title == null) {
        break missingId;
      }

      id = 2131362572;
      SocialBarView socialBar = rootView.findViewById(2131362572);
      if (socialBar == null) {
        break missingId;
      }

      id = 2131362584;
      androidx.appcompat.widget.AppCompatTextView subtitle = rootView.findViewById(2131362584);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362585;
      Space view = rootView.findViewById(2131362585);
      if (view == null) {
        break missingId;
      }

      return new ViewArticleDefaultBinding(rootView, awesomeBar, image, title, socialBar, subtitle,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewArticleDefaultBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so bind searches parent and the fields point at
    // views inside it.
    inflater.inflate(2131558705, parent);
    return bind(parent);
  }
}

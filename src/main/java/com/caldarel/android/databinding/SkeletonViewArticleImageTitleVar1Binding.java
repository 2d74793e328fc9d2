/*
 * Binds an inflated layout by checking, in a fixed order, that four SkeletonView children exist,
 * and throws a NullPointerException naming the first absent id. The resulting object stores none
 * of the views, so a successful bind serves only as that existence check and as the return value
 * of inflate.
 */
package com.caldarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldarel.android.R;

import io.rmiri.skeleton.SkeletonView;

public final class SkeletonViewArticleImageTitleVar1Binding {
  private SkeletonViewArticleImageTitleVar1Binding(ConstraintLayout rootView,
      SkeletonView image, SkeletonView vararrows,
      SkeletonView varcoverShadow, SkeletonView vardivider) {
  }

  public static SkeletonViewArticleImageTitleVar1Binding bind(View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so the error path below reports the view that was not
      // found.
      id = R.id.image;
      SkeletonView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = 2131362656;
      SkeletonView vararrows = rootView.findViewById(2131362656);
      if (vararrows == null) {
        break missingId;
      }

      id = 2131362657;
      SkeletonView varcoverShadow = rootView.findViewById(2131362657);
      if (varcoverShadow == null) {
        break missingId;
      }

      id = 2131362658;
      SkeletonView vardivider = rootView.findViewById(2131362658);
      if (vardivider == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the bound root to be one, and the constructor
      // discards every argument.
      return new SkeletonViewArticleImageTitleVar1Binding((ConstraintLayout) rootView, image,
          vararrows, varcoverShadow, vardivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SkeletonViewArticleImageTitleVar1Binding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558684, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Resolves nine SkeletonView children of a ConstraintLayout root in a fixed order and keeps five
 * of them, the second through the sixth looked up, as public fields social1 to social5. bind
 * aborts at the first id that findViewById cannot resolve and turns that id into its resource name
 * for a NullPointerException message. inflate builds the view unattached, adds it to parent only
 * on request, and returns bind's result for the new view.
 */
package com.caldarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldarel.android.R;

import io.rmiri.skeleton.SkeletonView;

public final class SkeletonViewArticleTitleImageBarVar3Binding {
  /**
   * Filled from the view found under id 2131362566. social2 through social5 take the next four ids
   * in order.
   */
  public final SkeletonView social1;

  public final SkeletonView social2;

  public final SkeletonView social3;

  public final SkeletonView social4;

  public final SkeletonView social5;

  // Only the second to sixth skeleton views are kept as fields.
  private SkeletonViewArticleTitleImageBarVar3Binding(ConstraintLayout rootView,
      SkeletonView barSkeleton, SkeletonView image,
      SkeletonView imageSkeleton, SkeletonView subtitleSkeleton,
      SkeletonView textSkeleton, SkeletonView titleSkeleton,
      SkeletonView vararrows, SkeletonView varcoverShadow,
      SkeletonView vardivider) {
    this.social1 = image;
    this.social2 = imageSkeleton;
    this.social3 = subtitleSkeleton;
    this.social4 = textSkeleton;
    this.social5 = titleSkeleton;
  }

  public static SkeletonViewArticleTitleImageBarVar3Binding bind(View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the id just tried, which is the
    // id the message below reports.
    missingId: {
      id = R.id.image;
      SkeletonView barSkeleton = rootView.findViewById(R.id.image);
      if (barSkeleton == null) {
        break missingId;
      }

      id = 2131362566;
      SkeletonView image = rootView.findViewById(2131362566);
      if (image == null) {
        break missingId;
      }

      id = 2131362567;
      SkeletonView imageSkeleton = rootView.findViewById(2131362567);
      if (imageSkeleton == null) {
        break missingId;
      }

      id = 2131362568;
      SkeletonView subtitleSkeleton = rootView.findViewById(2131362568);
      if (subtitleSkeleton == null) {
        break missingId;
      }

      id = 2131362569;
      SkeletonView textSkeleton = rootView.findViewById(2131362569);
      if (textSkeleton == null) {
        break missingId;
      }

      id = 2131362570;
      SkeletonView titleSkeleton = rootView.findViewById(2131362570);
      if (titleSkeleton == null) {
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

      // Reached only when all nine views exist. The root must also be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new SkeletonViewArticleTitleImageBarVar3Binding((ConstraintLayout) rootView, barSkeleton,
          image, imageSkeleton, subtitleSkeleton, textSkeleton, titleSkeleton, vararrows,
          varcoverShadow, vardivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SkeletonViewArticleTitleImageBarVar3Binding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply layout params. parent may be null when
    // attachToParent is false, but addView needs it otherwise.
    View root = inflater.inflate(2131558685, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

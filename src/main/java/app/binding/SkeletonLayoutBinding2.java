/*
 * Plain view binding for the skeleton layout: a ConstraintLayout root holding nine SkeletonView
 * placeholders. inflate creates the layout and hands it to bind. bind finds each placeholder by id
 * in a fixed order and either builds the binding or throws a NullPointerException naming the first
 * id it could not find. The title, subtitle and three line placeholders are exposed as social1
 * through social5, in that order.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldarel.android.R;

import io.rmiri.skeleton.SkeletonView;

public final class SkeletonLayoutBinding2 implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the given view to ConstraintLayout, so any other root
   * type throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final SkeletonView imageSkeleton;

  public final SkeletonView social1;

  public final SkeletonView social2;

  public final SkeletonView social3;

  public final SkeletonView social4;

  public final SkeletonView social5;

  public final SkeletonView avatarSkeleton;

  public final SkeletonView badgeSkeleton;

  public final SkeletonView footerSkeleton;

  private SkeletonLayoutBinding2(ConstraintLayout rootView,
      SkeletonView imageSkeleton, SkeletonView titleSkeleton,
      SkeletonView subtitleSkeleton, SkeletonView lineOneSkeleton,
      SkeletonView lineTwoSkeleton, SkeletonView lineThreeSkeleton,
      SkeletonView avatarSkeleton, SkeletonView badgeSkeleton,
      SkeletonView footerSkeleton) {
    this.rootView = rootView;
    this.imageSkeleton = imageSkeleton;
    this.social1 = titleSkeleton;
    this.social2 = subtitleSkeleton;
    this.social3 = lineOneSkeleton;
    this.social4 = lineTwoSkeleton;
    this.social5 = lineThreeSkeleton;
    this.avatarSkeleton = avatarSkeleton;
    this.badgeSkeleton = badgeSkeleton;
    this.footerSkeleton = footerSkeleton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SkeletonLayoutBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards lets the parent supply
    // layout params while the caller decides whether to attach. With attachToParent true, a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.skeleton_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SkeletonLayoutBinding2 bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the code after it names exactly that view. For example, if only badge_skeleton is absent,
    // the first seven lookups succeed and the message names badge_skeleton.
    missingId: {
      id = R.id.image;
      SkeletonView imageSkeleton = (SkeletonView) ViewBindings.findChildViewById(rootView, id);
      if (imageSkeleton == null) {
        break missingId;
      }

      id = R.id.title_skeleton;
      SkeletonView titleSkeleton = (SkeletonView) ViewBindings.findChildViewById(rootView, id);
      if (titleSkeleton == null) {
        break missingId;
      }

      id = R.id.subtitle_skeleton;
      SkeletonView subtitleSkeleton = (SkeletonView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleSkeleton == null) {
        break missingId;
      }

      id = R.id.line_one_skeleton;
      SkeletonView lineOneSkeleton = (SkeletonView) ViewBindings.findChildViewById(rootView, id);
      if (lineOneSkeleton == null) {
        break missingId;
      }

      id = R.id.line_two_skeleton;
      SkeletonView lineTwoSkeleton = (SkeletonView) ViewBindings.findChildViewById(rootView, id);
      if (lineTwoSkeleton == null) {
        break missingId;
      }

      id = R.id.line_three_skeleton;
      SkeletonView lineThreeSkeleton = (SkeletonView) ViewBindings.findChildViewById(rootView, id);
      if (lineThreeSkeleton == null) {
        break missingId;
      }

      id = R.id.avatar_skeleton;
      SkeletonView avatarSkeleton = (SkeletonView) ViewBindings.findChildViewById(rootView, id);
      if (avatarSkeleton == null) {
        break missingId;
      }

      id = R.id.badge_skeleton;
      SkeletonView badgeSkeleton = (SkeletonView) ViewBindings.findChildViewById(rootView, id);
      if (badgeSkeleton == null) {
        break missingId;
      }

      id = R.id.footer_skeleton;
      SkeletonView footerSkeleton = (SkeletonView) ViewBindings.findChildViewById(rootView, id);
      if (footerSkeleton == null) {
        break missingId;
      }

      return new SkeletonLayoutBinding2((ConstraintLayout) rootView, imageSkeleton, titleSkeleton,
          subtitleSkeleton, lineOneSkeleton, lineTwoSkeleton, lineThreeSkeleton, avatarSkeleton,
          badgeSkeleton, footerSkeleton);
    }
    // getResourceName returns the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Abstract base for a skeleton placeholder layout. It keeps final references to a root view, a
 * SkeletonViewGroup and eight SkeletonView children, all assigned once in the constructor, and
 * adds no variables or binding logic of its own.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import io.rmiri.skeleton.SkeletonView;
import io.rmiri.skeleton.SkeletonViewGroup;

public abstract class SkeletonBindingBase extends ViewDataBinding {
  @NonNull
  public final View skeletonRoot;

  @NonNull
  public final SkeletonViewGroup skeletonGroup;

  /**
   * The eight SkeletonView fields are told apart only by their position in the constructor.
   */
  @NonNull
  public final SkeletonView firstSkeleton;

  @NonNull
  public final SkeletonView secondSkeleton;

  @NonNull
  public final SkeletonView thirdSkeleton;

  @NonNull
  public final SkeletonView fourthSkeleton;

  @NonNull
  public final SkeletonView fifthSkeleton;

  @NonNull
  public final SkeletonView sixthSkeleton;

  @NonNull
  public final SkeletonView seventhSkeleton;

  @NonNull
  public final SkeletonView eighthSkeleton;

  /**
   * The first three arguments go to ViewDataBinding; skeletonRoot is stored separately from _root,
   * and nothing here requires them to be the same view.
   */
  protected SkeletonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View skeletonRoot, SkeletonViewGroup skeletonGroup, SkeletonView firstSkeleton,
      SkeletonView secondSkeleton, SkeletonView thirdSkeleton, SkeletonView fourthSkeleton,
      SkeletonView fifthSkeleton, SkeletonView sixthSkeleton, SkeletonView seventhSkeleton,
      SkeletonView eighthSkeleton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skeletonRoot = skeletonRoot;
    this.skeletonGroup = skeletonGroup;
    this.firstSkeleton = firstSkeleton;
    this.secondSkeleton = secondSkeleton;
    this.thirdSkeleton = thirdSkeleton;
    this.fourthSkeleton = fourthSkeleton;
    this.fifthSkeleton = fifthSkeleton;
    this.sixthSkeleton = sixthSkeleton;
    this.seventhSkeleton = seventhSkeleton;
    this.eighthSkeleton = eighthSkeleton;
  }
}

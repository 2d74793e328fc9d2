/*
 * Abstract data-binding base that holds four skeleton placeholder views as public fields, set once
 * by the subclass through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.rmiri.skeleton.SkeletonView;

public abstract class SkeletonBinding extends ViewDataBinding {
 public final SkeletonView skeletonFour;
 public final SkeletonView skeletonOne;
 public final SkeletonView skeletonThree;
 public final SkeletonView skeletonTwo;

 /**
  * The views arrive in order one to four, which differs from the order in which the fields are
  * declared.
  */
 protected SkeletonBinding(Object bindingComponent, View root, int localFieldCount, SkeletonView skeletonOne, SkeletonView skeletonTwo, SkeletonView skeletonThree, SkeletonView skeletonFour) {
  super(bindingComponent, root, localFieldCount);
  this.skeletonOne = skeletonOne;
  this.skeletonTwo = skeletonTwo;
  this.skeletonThree = skeletonThree;
  this.skeletonFour = skeletonFour;
 }
}

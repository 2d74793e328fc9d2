/*
 * Declares the abstract binding for a placeholder layout built from skeleton views: an icon, a
 * title, a group, five lines and a footer. There are no bindable variables, so a concrete subclass
 * only maps the views and passes them to the protected constructor. The constructor stores each
 * view as given after ViewDataBinding registers the root.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.rmiri.skeleton.SkeletonView;
import io.rmiri.skeleton.SkeletonViewGroup;

public abstract class SkeletonDetailBinding extends ViewDataBinding {

  // views
      public final SkeletonView skeletonIcon;
      public final SkeletonView skeletonTitle;
      public final SkeletonViewGroup skeletonGroup;
      public final SkeletonView skeletonLine1;
      public final SkeletonView skeletonLine2;
      public final SkeletonView skeletonLine3;
      public final SkeletonView skeletonLine4;
      public final SkeletonView skeletonLine5;
      public final SkeletonView skeletonFooter;

  /**
   * The line views are taken in order from one to five; swapping two arguments of the same type
   * compiles but binds the wrong views.
   */
  protected SkeletonDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SkeletonView skeletonIcon, SkeletonView skeletonTitle, SkeletonViewGroup skeletonGroup,
      SkeletonView skeletonLine1, SkeletonView skeletonLine2, SkeletonView skeletonLine3,
      SkeletonView skeletonLine4, SkeletonView skeletonLine5, SkeletonView skeletonFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skeletonIcon = skeletonIcon;
    this.skeletonTitle = skeletonTitle;
    this.skeletonGroup = skeletonGroup;
    this.skeletonLine1 = skeletonLine1;
    this.skeletonLine2 = skeletonLine2;
    this.skeletonLine3 = skeletonLine3;
    this.skeletonLine4 = skeletonLine4;
    this.skeletonLine5 = skeletonLine5;
    this.skeletonFooter = skeletonFooter;
  }
}

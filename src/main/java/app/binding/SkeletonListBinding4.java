/*
 * Declares the abstract binding for a skeleton list row: header, three lines, subtitle and time
 * views inside a SkeletonListGroup. There are no variables; the protected constructor stores the
 * views that a concrete subclass, such as SkeletonListBindingImpl, maps from the inflated layout.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.rmiri.skeleton.SkeletonView;

public abstract class SkeletonListBinding4 extends ViewDataBinding {

  // views
      public final SkeletonView skeletonHeader;
      public final SkeletonView skeletonLine1;
      public final SkeletonView skeletonLine2;
      public final SkeletonView skeletonLine3;
      public final SkeletonView skeletonSubtitle;
      public final com.caldarel.android.ui.widget.skeleton.SkeletonListGroup skeletonGroup;
      public final SkeletonView skeletonTime;

  /**
   * Six of the seven parameters share the SkeletonView type, so the compiler cannot catch a
   * misordered call, and SkeletonListBindingImpl depends on this exact order.
   */
  protected SkeletonListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      SkeletonView skeletonHeader, SkeletonView skeletonLine1, SkeletonView skeletonLine2,
      SkeletonView skeletonLine3, SkeletonView skeletonSubtitle,
      com.caldarel.android.ui.widget.skeleton.SkeletonListGroup skeletonGroup,
      SkeletonView skeletonTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skeletonHeader = skeletonHeader;
    this.skeletonLine1 = skeletonLine1;
    this.skeletonLine2 = skeletonLine2;
    this.skeletonLine3 = skeletonLine3;
    this.skeletonSubtitle = skeletonSubtitle;
    this.skeletonGroup = skeletonGroup;
    this.skeletonTime = skeletonTime;
  }
}

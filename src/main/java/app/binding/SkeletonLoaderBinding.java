/*
 * Binds a placeholder layout made of nine SkeletonView children under a ConstraintLayout root.
 * inflate builds the tree unattached, optionally adds it to parent and passes the new root to
 * bind. bind looks up each view by id in a fixed order and throws NullPointerException naming the
 * first one it cannot find. The views found second to sixth are exposed as social1 to social5, and
 * the others keep their ordinal names.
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

public final class SkeletonLoaderBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final SkeletonView eighthSkeleton;

  public final SkeletonView social4;

  public final SkeletonView firstSkeleton;

  public final SkeletonView social3;

  public final SkeletonView ninthSkeleton;

  public final SkeletonView social1;

  public final SkeletonView seventhSkeleton;

  public final SkeletonView social5;

  public final SkeletonView social2;

  /**
   * Parameters follow lookup order. The constructor routes secondSkeleton through sixthSkeleton
   * into social1 through social5, so for example the view looked up fifth ends up in social4.
   */
  private SkeletonLoaderBinding(ConstraintLayout rootLayout,
      SkeletonView firstSkeleton, SkeletonView secondSkeleton,
      SkeletonView thirdSkeleton, SkeletonView fourthSkeleton,
      SkeletonView fifthSkeleton, SkeletonView sixthSkeleton,
      SkeletonView seventhSkeleton, SkeletonView eighthSkeleton,
      SkeletonView ninthSkeleton) {
    this.rootLayout = rootLayout;
    this.firstSkeleton = firstSkeleton;
    this.social1 = secondSkeleton;
    this.social2 = thirdSkeleton;
    this.social3 = fourthSkeleton;
    this.social4 = fifthSkeleton;
    this.social5 = sixthSkeleton;
    this.seventhSkeleton = seventhSkeleton;
    this.eighthSkeleton = eighthSkeleton;
    this.ninthSkeleton = ninthSkeleton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static SkeletonLoaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params without attaching the view; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(2131558703, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SkeletonLoaderBinding bind(View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // There are nine lookups, and the first uses R.id.image. A rootView that is not a ViewGroup
    // fails on that first lookup, because ViewBindings.findChildViewById only searches children.
    missingId: {
      id = R.id.image;
      SkeletonView firstSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (firstSkeleton == null) {
        break missingId;
      }

      id = 2131362729;
      SkeletonView secondSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (secondSkeleton == null) {
        break missingId;
      }

      id = 2131362730;
      SkeletonView thirdSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (thirdSkeleton == null) {
        break missingId;
      }

      id = 2131362731;
      SkeletonView fourthSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (fourthSkeleton == null) {
        break missingId;
      }

      id = 2131362732;
      SkeletonView fifthSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (fifthSkeleton == null) {
        break missingId;
      }

      id = 2131362733;
      SkeletonView sixthSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (sixthSkeleton == null) {
        break missingId;
      }

      id = 2131362835;
      SkeletonView seventhSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (seventhSkeleton == null) {
        break missingId;
      }

      id = 2131362836;
      SkeletonView eighthSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (eighthSkeleton == null) {
        break missingId;
      }

      id = 2131362837;
      SkeletonView ninthSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (ninthSkeleton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException even though every view was found.
      return new SkeletonLoaderBinding((ConstraintLayout) rootView, firstSkeleton, secondSkeleton,
          thirdSkeleton, fourthSkeleton, fifthSkeleton, sixthSkeleton, seventhSkeleton,
          eighthSkeleton, ninthSkeleton);
    }
    // id holds the failed lookup; for example, after a null from the third lookup it names the
    // resource that would have been stored in social2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for a skeleton placeholder item on a ConstraintLayout root with four SkeletonView
 * children. inflate creates the layout detached and adds it to parent only on request. It then
 * calls bind, which looks up each child by ID and throws an exception naming the first missing
 * one.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldarel.android.R;

import io.rmiri.skeleton.SkeletonView;

public final class SkeletonItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SkeletonView skeletonImage;

  @NonNull
  public final SkeletonView skeletonFooter;

  @NonNull
  public final SkeletonView skeletonText;

  @NonNull
  public final SkeletonView skeletonTitle;

  private SkeletonItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SkeletonView skeletonImage, @NonNull SkeletonView skeletonFooter,
      @NonNull SkeletonView skeletonText, @NonNull SkeletonView skeletonTitle) {
    this.rootView = rootView;
    this.skeletonImage = skeletonImage;
    this.skeletonFooter = skeletonFooter;
    this.skeletonText = skeletonText;
    this.skeletonTitle = skeletonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false uses parent only for layout parameters, so the returned
    // view is the layout root rather than parent.
    View root = inflater.inflate(2131558714, parent, false);
    // When attaching, parent must be non-null; when not attaching, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the newly inflated root, so this binding's getRoot is the inflated layout rather than
    // parent.
    return bind(root);
  }

  @NonNull
  public static SkeletonItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.image is checked first and is the one reported if it is absent.
      id = R.id.image;
      SkeletonView skeletonImage = (SkeletonView) ViewBindings.findChildViewById(rootView, id);
      if (skeletonImage == null) {
        break missingId;
      }

      id = 2131362835;
      SkeletonView skeletonFooter = (SkeletonView) ViewBindings.findChildViewById(rootView, id);
      if (skeletonFooter == null) {
        break missingId;
      }

      id = 2131362836;
      SkeletonView skeletonText = (SkeletonView) ViewBindings.findChildViewById(rootView, id);
      if (skeletonText == null) {
        break missingId;
      }

      id = 2131362837;
      SkeletonView skeletonTitle = (SkeletonView) ViewBindings.findChildViewById(rootView, id);
      if (skeletonTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new SkeletonItemsBinding((ConstraintLayout) rootView, skeletonImage, skeletonFooter,
          skeletonText, skeletonTitle);
    }
    // id holds the failed lookup when control arrives here through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds four skeleton placeholder views, an image and three shimmer views, inside a
 * ConstraintLayout root. inflate creates the layout without attaching it, adds it to the parent
 * only on request and then binds against the inflated view. bind checks the four IDs in order and
 * throws NullPointerException naming the first missing one.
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

public final class SkeletonSmallBinding
  implements ViewBinding
{
  @NonNull
  public final SkeletonView image;
  @NonNull
  public final SkeletonView shimmerOne;
  @NonNull
  public final SkeletonView shimmerThree;
  @NonNull
  public final SkeletonView shimmerTwo;
  @NonNull
  private final ConstraintLayout root;
  
  private SkeletonSmallBinding(@NonNull ConstraintLayout paramConstraintLayout, @NonNull SkeletonView paramSkeletonView1, @NonNull SkeletonView paramSkeletonView2, @NonNull SkeletonView paramSkeletonView3, @NonNull SkeletonView paramSkeletonView4)
  {
    this.root = paramConstraintLayout;
    this.image = paramSkeletonView1;
    this.shimmerOne = paramSkeletonView2;
    this.shimmerTwo = paramSkeletonView3;
    this.shimmerThree = paramSkeletonView4;
  }
  
  @NonNull
  public static SkeletonSmallBinding bind(@NonNull View paramView)
  {
    // i follows the lookup in progress, so the failure message reports the resource name of
    // whichever ID returned null first.
    int i = R.id.image;
    SkeletonView localSkeletonView1 = (SkeletonView)ViewBindings.findChildViewById(paramView, R.id.image);
    if (localSkeletonView1 != null)
    {
      i = 2131362835;
      SkeletonView localSkeletonView2 = (SkeletonView)ViewBindings.findChildViewById(paramView, 2131362835);
      if (localSkeletonView2 != null)
      {
        i = 2131362836;
        SkeletonView localSkeletonView3 = (SkeletonView)ViewBindings.findChildViewById(paramView, 2131362836);
        if (localSkeletonView3 != null)
        {
          i = 2131362837;
          SkeletonView localSkeletonView4 = (SkeletonView)ViewBindings.findChildViewById(paramView, 2131362837);
          if (localSkeletonView4 != null) {
            // The view given to bind must be a ConstraintLayout, because it is cast to one for the
            // root.
            return new SkeletonSmallBinding((ConstraintLayout)paramView, localSkeletonView1, localSkeletonView2, localSkeletonView3, localSkeletonView4);
          }
        }
      }
    }
    String resourceName = paramView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static SkeletonSmallBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // attachToRoot is false, so the parent supplies layout parameters only; attaching happens in
    // the next step when requested.
    View localView = paramLayoutInflater.inflate(2131558712, paramViewGroup, false);
    if (paramBoolean) {
      // This step requires a non-null paramViewGroup whenever paramBoolean is true.
      paramViewGroup.addView(localView);
    }
    // Binding the inflated view rather than the parent means getRoot returns the new layout.
    return bind(localView);
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot()
  {
    return this.root;
  }
}

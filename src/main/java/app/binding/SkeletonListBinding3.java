/*
 * Holds references to nine skeleton placeholder views inside a ConstraintLayout root: an image,
 * five social placeholders and three shimmer tags. bind looks them up one after another and
 * returns a binding with all nine, or throws NullPointerException with the resource name of the
 * first missing ID. inflate creates the layout detached, optionally adds it to the parent and then
 * binds against the new view, so getRoot returns that inflated view.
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

public final class SkeletonListBinding3
  implements ViewBinding
{
  @NonNull
  public final SkeletonView image;
  @NonNull
  public final SkeletonView social4;
  @NonNull
  public final SkeletonView social3;
  @NonNull
  public final SkeletonView social2;
  @NonNull
  public final SkeletonView shimmerTagFour;
  @NonNull
  public final SkeletonView social5;
  @NonNull
  public final SkeletonView shimmerTagThree;
  @NonNull
  public final SkeletonView shimmerTagTwo;
  @NonNull
  public final SkeletonView social1;
  @NonNull
  private final ConstraintLayout root;
  
  /**
   * The parameter order fixes the field mapping: image, then social1 to social5, then
   * shimmerTagTwo, shimmerTagThree and shimmerTagFour. bind passes the looked-up views in exactly
   * this order.
   */
  private SkeletonListBinding3(@NonNull ConstraintLayout paramConstraintLayout, @NonNull SkeletonView paramSkeletonView1, @NonNull SkeletonView paramSkeletonView2, @NonNull SkeletonView paramSkeletonView3, @NonNull SkeletonView paramSkeletonView4, @NonNull SkeletonView paramSkeletonView5, @NonNull SkeletonView paramSkeletonView6, @NonNull SkeletonView paramSkeletonView7, @NonNull SkeletonView paramSkeletonView8, @NonNull SkeletonView paramSkeletonView9)
  {
    this.root = paramConstraintLayout;
    this.image = paramSkeletonView1;
    this.social1 = paramSkeletonView2;
    this.social2 = paramSkeletonView3;
    this.social3 = paramSkeletonView4;
    this.social4 = paramSkeletonView5;
    this.social5 = paramSkeletonView6;
    this.shimmerTagTwo = paramSkeletonView7;
    this.shimmerTagThree = paramSkeletonView8;
    this.shimmerTagFour = paramSkeletonView9;
  }
  
  @NonNull
  public static SkeletonListBinding3 bind(@NonNull View paramView)
  {
    // i is reset before every lookup. For example, if the third lookup returns null, i holds the
    // third ID and the message reports its name without trying the remaining six.
    int i = R.id.image;
    SkeletonView localSkeletonView1 = (SkeletonView)ViewBindings.findChildViewById(paramView, R.id.image);
    if (localSkeletonView1 != null)
    {
      i = 2131362729;
      SkeletonView localSkeletonView2 = (SkeletonView)ViewBindings.findChildViewById(paramView, 2131362729);
      if (localSkeletonView2 != null)
      {
        i = 2131362730;
        SkeletonView localSkeletonView3 = (SkeletonView)ViewBindings.findChildViewById(paramView, 2131362730);
        if (localSkeletonView3 != null)
        {
          i = 2131362731;
          SkeletonView localSkeletonView4 = (SkeletonView)ViewBindings.findChildViewById(paramView, 2131362731);
          if (localSkeletonView4 != null)
          {
            i = 2131362732;
            SkeletonView localSkeletonView5 = (SkeletonView)ViewBindings.findChildViewById(paramView, 2131362732);
            if (localSkeletonView5 != null)
            {
              i = 2131362733;
              SkeletonView localSkeletonView6 = (SkeletonView)ViewBindings.findChildViewById(paramView, 2131362733);
              if (localSkeletonView6 != null)
              {
                // The last three IDs are the same ones SkeletonSmallBinding uses for its shimmer
                // views, so both layouts share these view IDs.
                i = 2131362835;
                SkeletonView localSkeletonView7 = (SkeletonView)ViewBindings.findChildViewById(paramView, 2131362835);
                if (localSkeletonView7 != null)
                {
                  i = 2131362836;
                  SkeletonView localSkeletonView8 = (SkeletonView)ViewBindings.findChildViewById(paramView, 2131362836);
                  if (localSkeletonView8 != null)
                  {
                    i = 2131362837;
                    SkeletonView localSkeletonView9 = (SkeletonView)ViewBindings.findChildViewById(paramView, 2131362837);
                    if (localSkeletonView9 != null) {
                      // The given view is cast to ConstraintLayout as the root, and bind throws
                      // ClassCastException if it is another type.
                      return new SkeletonListBinding3((ConstraintLayout)paramView, localSkeletonView1, localSkeletonView2, localSkeletonView3, localSkeletonView4, localSkeletonView5, localSkeletonView6, localSkeletonView7, localSkeletonView8, localSkeletonView9);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    String resourceName = paramView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static SkeletonListBinding3 inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // Passing false uses the parent only for layout parameters and defers attaching, so the view
    // is added at most once below.
    View localView = paramLayoutInflater.inflate(2131558711, paramViewGroup, false);
    // When paramBoolean is true, paramViewGroup must be non-null, because addView is called on it
    // directly.
    if (paramBoolean) {
      paramViewGroup.addView(localView);
    }
    // bind runs on the inflated view rather than the parent, so the lookups search only the new
    // subtree.
    return bind(localView);
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot()
  {
    return this.root;
  }
}

/*
 * Exposes five image views found under a plain View root. inflate inflates the layout straight
 * into the given parent and then binds against that parent, so the binding's root is the parent
 * group rather than a new child. bind checks the five IDs in order and throws NullPointerException
 * naming the first one that is absent.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class FiveImageBinding
  implements ViewBinding
{
  @NonNull
  public final ImageView imageFive;
  @NonNull
  public final ImageView imageFour;
  @NonNull
  public final ImageView imageOne;
  @NonNull
  public final ImageView imageThree;
  @NonNull
  public final ImageView imageTwo;
  @NonNull
  private final View rootView;
  
  private FiveImageBinding(@NonNull View paramView, @NonNull ImageView paramImageView1, @NonNull ImageView paramImageView2, @NonNull ImageView paramImageView3, @NonNull ImageView paramImageView4, @NonNull ImageView paramImageView5)
  {
    this.rootView = paramView;
    this.imageOne = paramImageView1;
    this.imageTwo = paramImageView2;
    this.imageThree = paramImageView3;
    this.imageFour = paramImageView4;
    this.imageFive = paramImageView5;
  }
  
  @NonNull
  public static FiveImageBinding bind(@NonNull View paramView)
  {
    // i tracks the ID under lookup, so the thrown message names the first image that could not be
    // found.
    int i = 2131362759;
    ImageView localImageView1 = (ImageView)ViewBindings.findChildViewById(paramView, 2131362759);
    if (localImageView1 != null)
    {
      i = 2131362760;
      ImageView localImageView2 = (ImageView)ViewBindings.findChildViewById(paramView, 2131362760);
      if (localImageView2 != null)
      {
        i = 2131362761;
        ImageView localImageView3 = (ImageView)ViewBindings.findChildViewById(paramView, 2131362761);
        if (localImageView3 != null)
        {
          i = 2131362762;
          ImageView localImageView4 = (ImageView)ViewBindings.findChildViewById(paramView, 2131362762);
          if (localImageView4 != null)
          {
            i = 2131362763;
            ImageView localImageView5 = (ImageView)ViewBindings.findChildViewById(paramView, 2131362763);
            if (localImageView5 != null) {
              // No cast is applied here, so any View that contains the five children is accepted
              // as the root.
              return new FiveImageBinding(paramView, localImageView1, localImageView2, localImageView3, localImageView4, localImageView5);
            }
          }
        }
      }
    }
    String resourceName = paramView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static FiveImageBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @NonNull ViewGroup paramViewGroup)
  {
    if (paramViewGroup != null)
    {
      // The two-argument inflate attaches the inflated content to paramViewGroup, which is why the
      // following bind searches the parent rather than an inflated child.
      paramLayoutInflater.inflate(2131558774, paramViewGroup);
      return bind(paramViewGroup);
    }
    // A null parent is rejected with the message "parent", because the layout can only be inflated
    // into a parent.
    throw new NullPointerException("parent");
  }
  
  @Override
  @NonNull
  public View getRoot()
  {
    return this.rootView;
  }
}

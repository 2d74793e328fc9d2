/*
 * Declares the abstract data-binding base for a layout with a poster image and a backdrop image,
 * both exposed as final fields. inflate builds the view tree from a fixed layout ID through
 * ViewDataBinding.inflateInternal. It returns the concrete subclass instance, and PairImageBinding
 * in this package is one such subclass.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DualImageBinding
  extends ViewDataBinding
{
  @NonNull
  public final ImageView backdropImage;
  @NonNull
  public final ImageView posterImage;
  
  /**
   * The first image argument becomes posterImage and the second becomes backdropImage, so
   * subclasses must pass them in that order.
   */
  protected DualImageBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView1, ImageView paramImageView2)
  {
    super(paramObject, paramView, paramInt);
    this.posterImage = paramImageView1;
    this.backdropImage = paramImageView2;
  }
  
  @NonNull
  public static DualImageBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // Same as the four-argument overload, with the component taken from DataBindingUtil.getDefaultComponent().
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static DualImageBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject)
  {
    return (DualImageBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, 2131558752, paramViewGroup, paramBoolean, paramObject);
  }
}

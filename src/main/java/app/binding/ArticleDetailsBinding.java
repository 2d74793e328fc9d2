/*
 * Declares the abstract data-binding class for an article details layout, with a title text and
 * eight share icons exposed as final view fields and a listener field for the concrete subclass to
 * bind. Callers create it through the static inflate methods. These delegate to
 * ViewDataBinding.inflateInternal with a fixed layout ID and return the binding for the inflated
 * tree.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.screens.article_details.ArticleActionListener;

public abstract class ArticleDetailsBinding
  extends ViewDataBinding
{
  @NonNull
  public final ImageView whatsappShare;
  @NonNull
  public final ImageView telegramShare;
  @NonNull
  public final ImageView pinterestShare;
  @NonNull
  public final ImageView facebookShare;
  @NonNull
  public final ImageView vkShare;
  @NonNull
  public final ImageView twitterShare;
  @NonNull
  public final ImageView okShare;
  @NonNull
  public final ImageView linkShare;
  /**
   * Protected so the concrete subclass can read it while binding; this class only declares it and
   * never assigns it.
   */
  protected ArticleActionListener listener;
  @NonNull
  public final TextView titleText;
  
  /**
   * The parameter order differs from the field order: the first image becomes facebookShare, the
   * second linkShare, and the text view sits fifth. A subclass passing views must follow this
   * parameter order.
   */
  protected ArticleDetailsBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, ImageView paramImageView4, TextView paramTextView, ImageView paramImageView5, ImageView paramImageView6, ImageView paramImageView7, ImageView paramImageView8)
  {
    super(paramObject, paramView, paramInt);
    this.facebookShare = paramImageView1;
    this.linkShare = paramImageView2;
    this.okShare = paramImageView3;
    this.pinterestShare = paramImageView4;
    this.titleText = paramTextView;
    this.telegramShare = paramImageView5;
    this.twitterShare = paramImageView6;
    this.vkShare = paramImageView7;
    this.whatsappShare = paramImageView8;
  }
  
  @NonNull
  public static ArticleDetailsBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // Same as the four-argument overload, with the component taken from DataBindingUtil.getDefaultComponent().
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ArticleDetailsBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject)
  {
    // The cast assumes inflateInternal returns a binding of this type for the fixed layout ID.
    // paramBoolean says whether to attach the result to paramViewGroup, and paramObject is passed
    // through as the component.
    return (ArticleDetailsBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, 2131558775, paramViewGroup, paramBoolean, paramObject);
  }
  
  /**
   * The concrete subclass implements this; the value it takes has the same type as the listener
   * field declared above.
   */
  public abstract void setViewModel(@Nullable ArticleActionListener paramArticleActionListener);
}

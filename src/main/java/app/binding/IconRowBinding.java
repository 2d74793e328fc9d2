/*
 * Abstract data binding for a row of eight share icons plus a separate rootView, with an
 * ArticleActionListener as its view model. Subclasses implement setViewModel. Both static inflate
 * overloads end in ViewDataBinding.inflateInternal with one fixed layout resource.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.screens.article_details.ArticleActionListener;

public abstract class IconRowBinding extends ViewDataBinding {

  /**
   * This is distinct from the binding root passed as _root; it is another view given to the
   * constructor.
   */
  public final View rootView;

  public final ImageView facebookShare;

  public final ImageView linkShare;

  public final ImageView okShare;

  public final ImageView pinterestShare;

  public final ImageView telegramShare;

  public final ImageView twitterShare;

  public final ImageView vkShare;

  public final ImageView whatsappShare;

  /**
   * getViewModel returns this field unchanged; it stays null until something assigns it.
   */
  protected ArticleActionListener mViewModel;

  protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, ImageView facebookShare, ImageView linkShare, ImageView okShare,
      ImageView pinterestShare, ImageView telegramShare, ImageView twitterShare,
      ImageView vkShare, ImageView whatsappShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.facebookShare = facebookShare;
    this.linkShare = linkShare;
    this.okShare = okShare;
    this.pinterestShare = pinterestShare;
    this.telegramShare = telegramShare;
    this.twitterShare = twitterShare;
    this.vkShare = vkShare;
    this.whatsappShare = whatsappShare;
  }

  public abstract void setViewModel(ArticleActionListener viewModel);


  public ArticleActionListener getViewModel() {

    return mViewModel;

  }

  public static IconRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() as the component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed to inflateInternal as a plain Object, so the caller chooses the binding
   * component; attachToRoot decides whether the inflated layout is added to root.
   */
  @Deprecated
  public static IconRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558786, root, attachToRoot, component);
  }
}

package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.screens.article_details.ArticleActionListener;

/**
 * Abstract base for a layout with eight image views; a subclass implements setViewModel and the
 * binding logic.
 */
public abstract class IconRowBinding extends ViewDataBinding {

  public final View rootView;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final ImageView fourthImage;

  public final ImageView fifthImage;

  public final ImageView sixthImage;

  public final ImageView seventhImage;

  public final ImageView eighthImage;

  protected ArticleActionListener mViewModel;

  /**
   * The rootView parameter fills the public field of that name and is separate from _root, which
   * goes to the superclass.
   */
  protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      ImageView fourthImage, ImageView fifthImage, ImageView sixthImage,
      ImageView seventhImage, ImageView eighthImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.seventhImage = seventhImage;
    this.eighthImage = eighthImage;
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

  @Deprecated
  public static IconRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot is passed through unchanged; the layout resource is fixed for this binding.
    return ViewDataBinding.inflateInternal(inflater, 2131558786, root, attachToRoot, component);
  }
}

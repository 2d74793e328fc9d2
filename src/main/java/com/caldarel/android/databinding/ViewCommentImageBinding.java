/*
 * Abstract data-binding base for a comment image layout with two ImageView fields, image and
 * secondaryImage. The generated subclass assigns them, and the static inflate methods create it
 * through data-binding inflation.
 */
package com.caldarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewCommentImageBinding extends ViewDataBinding {
  public final ImageView image;
  public final ImageView secondaryImage;

  protected ViewCommentImageBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView image
    , ImageView secondaryImage
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.secondaryImage = secondaryImage;
  }

  public static ViewCommentImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Deprecated overload that receives the binding component directly. inflateInternal inflates the
   * layout into root or standalone according to attachToRoot.
   */
  @Deprecated
  public static ViewCommentImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558717, root, attachToRoot, component);
  }
}

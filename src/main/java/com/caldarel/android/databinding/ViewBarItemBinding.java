/*
 * Abstract data-binding base for a bar item layout that holds a tinted icon and a badge. The
 * concrete subclass supplies the views, and the static inflate methods create it through the
 * data-binding inflation path.
 */
package com.caldarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.widget.BadgeView;
import com.caldarel.android.ui.widget.TintImageView;

public abstract class ViewBarItemBinding extends ViewDataBinding {
  public final BadgeView badgeView;
  public final TintImageView tintImageView;

  protected ViewBarItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TintImageView tintImageView
    , BadgeView badgeView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.tintImageView = tintImageView;
  }

  public static ViewBarItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The component-taking overload is deprecated; the three-argument form forwards here with the
   * default component. attachToRoot decides whether the new view is added to root.
   */
  @Deprecated
  public static ViewBarItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558715, root, attachToRoot, component);
  }
}

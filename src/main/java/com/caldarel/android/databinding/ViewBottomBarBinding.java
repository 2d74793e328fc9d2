/*
 * Abstract data-binding base for a bottom bar layout made of a LinearLayout container and a
 * divider view. The generated subclass fills both fields, and the static inflate methods build it
 * from the layout through data binding.
 */
package com.caldarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewBottomBarBinding extends ViewDataBinding {
  public final LinearLayout container;
  public final View divider;

  protected ViewBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount
    , View divider
    , LinearLayout container
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.container = container;
  }

  /**
   * Uses the default binding component. Pass attachToRoot as false when the caller will add the
   * view itself.
   */
  public static ViewBottomBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewBottomBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558716, root, attachToRoot, component);
  }
}

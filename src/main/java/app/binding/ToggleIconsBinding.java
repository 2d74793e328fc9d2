/*
 * Declares the abstract binding for a bar item with two icons and a divider, controlled by two
 * boxed Boolean variables. The static inflate methods go through ViewDataBinding.inflateInternal
 * with the view_profile_bar_item layout, which creates the concrete binding. Its setters store the
 * values that the getters here return.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleIconsBinding extends ViewDataBinding {

  public final ImageView iconLeft;
      public final ImageView iconRight;
      public final View divider;

  /**
   * Null means unset; ToggleIconsBindingImpl unboxes null as false when binding.
   */
  protected Boolean mFirstVisible;
  protected Boolean mSecondVisible;

  protected ToggleIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconLeft, ImageView iconRight, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.divider = divider;
  }

  public abstract void setFirstVisible(Boolean FirstVisible);


  public Boolean getFirstVisible() {

    return mFirstVisible;

  }

  public abstract void setSecondVisible(Boolean SecondVisible);


  public Boolean getSecondVisible() {

    return mSecondVisible;

  }

  public static ToggleIconsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the component installed through DataBindingUtil as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ToggleIconsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (ToggleIconsBinding) ViewDataBinding.inflateInternal(inflater, com.caldarel.android.R.layout.view_profile_bar_item, root, attachToRoot, bindingComponent);
  }
}

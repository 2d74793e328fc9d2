/*
 * Abstract data-binding base for a layout with a LinearLayout container and a divider. The inflate
 * methods load its layout resource and return whichever subclass the data-binding runtime creates
 * for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding extends ViewDataBinding {
 public final LinearLayout container;
 public final View divider;
 /**
  * Position value held for subclass bindings; it may be null.
  */
 protected Integer position;

 protected LinearContainerBinding(Object bindingComponent, View root, int localFieldCount, View divider, LinearLayout container) {
  super(bindingComponent, root, localFieldCount);
  this.divider = divider;
  this.container = container;
 }

 public static LinearContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
  // Uses the default binding component set through DataBindingUtil.
  return LinearContainerBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
 }

 @Deprecated public static LinearContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
  return ((LinearContainerBinding)ViewDataBinding.inflateInternal(inflater, 2131558751, parent, attachToParent, bindingComponent));
 }
}

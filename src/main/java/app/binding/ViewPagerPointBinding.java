/*
 * Abstract data-binding base for a layout whose only exposed view is a pager point indicator,
 * passed in by the subclass constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.widget.ViewPagerPointFixed;

public abstract class ViewPagerPointBinding extends ViewDataBinding {
 public final ViewPagerPointFixed pagerPoint;

 protected ViewPagerPointBinding(Object bindingComponent, View root, int localFieldCount, ViewPagerPointFixed pagerPoint) {
  super(bindingComponent, root, localFieldCount);
  this.pagerPoint = pagerPoint;
 }
}

/*
 * Abstract data-binding base for the main activity layout. It holds the alert, ads, bottom bar,
 * title, pager, guideline, root and two view-stub proxies as public fields, all assigned once in
 * the constructor. Its inflate methods create the concrete subclass through the data-binding
 * runtime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.caldarel.android.ui.widget.AlertView;
import com.caldarel.android.ui.widget.StickyAdsView;
import com.caldarel.android.ui.widget.bottombar.BottomBarView;
import com.caldarel.android.utils.ui.views.SingleViewPager;

public abstract class MainActivityBinding extends ViewDataBinding {
 public final AlertView alertView;
 public final StickyAdsView adsView;
 public final BottomBarView bottomBarView;
 public final Guideline guideline;

 public final ConstraintLayout rootLayout;
 /**
  * Proxies for lazily inflated stubs; their views and bindings exist only after inflation.
  */
 public final ViewStubProxy stubOne;
 public final ViewStubProxy stubTwo;
 public final TextView titleView;
 public final SingleViewPager viewPager;

 protected MainActivityBinding(Object bindingComponent, View root, int localFieldCount, AlertView alertView, BottomBarView bottomBarView, TextView titleView, SingleViewPager viewPager, ConstraintLayout rootLayout, Guideline guideline, ViewStubProxy stubOne, StickyAdsView adsView, ViewStubProxy stubTwo) {
  super(bindingComponent, root, localFieldCount);
  this.alertView = alertView;
  this.bottomBarView = bottomBarView;
  this.titleView = titleView;
  this.viewPager = viewPager;
  this.rootLayout = rootLayout;
  this.guideline = guideline;
  this.stubOne = stubOne;
  this.adsView = adsView;
  this.stubTwo = stubTwo;
 }

 public static MainActivityBinding inflate(LayoutInflater inflater) {
  // Uses the default binding component from DataBindingUtil.
  return MainActivityBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
 }

 @Deprecated public static MainActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
  // Inflates with no parent and without attaching, so the caller must place the returned root
  // itself, for example through setContentView.
  return ((MainActivityBinding)ViewDataBinding.inflateInternal(inflater, 2131558433, null, false, bindingComponent));
 }
}

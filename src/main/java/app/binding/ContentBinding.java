/*
 * Binds the main screen layout, which declares no variables, by mapping nine views into
 * MainActivityBinding's fields. Binding passes are forwarded to the two view stubs. The static id
 * table decides which slot each view lands in. executeBindings only clears its flag and runs the
 * stubs' bindings once they have been inflated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.caldarel.android.ui.widget.AlertView;
import com.caldarel.android.ui.widget.StickyAdsView;
import com.caldarel.android.ui.widget.bottombar.BottomBarView;
import com.caldarel.android.utils.ui.views.SingleViewPager;
import com.caldarel.android.R;

public class ContentBinding extends MainActivityBinding {
 private static final ViewDataBinding.IncludedLayouts sIncludes = null;
 /**
  * Filled in the static block below; maps a view id to its slot in the array returned by
  * mapBindings.
  */
 private static final SparseIntArray sViewsWithIds = new SparseIntArray();
 private long dirtyFlags = -1L;

 public ContentBinding(DataBindingComponent bindingComponent, View root) {
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
 }

 private ContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // Slot order: 0 root layout, 1 view pager, 2 guideline, 3 title, 4 ads view, 5 bottom bar, 6
  // alert view; slots 8 and 7 are wrapped as stubOne and stubTwo.
  super(bindingComponent, root, 0, (AlertView) bindings[6], (BottomBarView) bindings[5], (TextView) bindings[3], (SingleViewPager) bindings[1], (ConstraintLayout) bindings[0], (Guideline) bindings[2], new ViewStubProxy((ViewStub) bindings[8]), (StickyAdsView) bindings[4], new ViewStubProxy((ViewStub) bindings[7]));
  this.rootLayout.setTag(null);
  // Registering as the containing binding lets each stub's layout, once inflated, become a child
  // binding reachable through getBinding.
  this.stubOne.setContainingBinding(this);
  this.stubTwo.setContainingBinding(this);
  this.setRootTag(root);
  this.invalidateAll();
 }

 @Override
 public boolean hasPendingBindings() {
  synchronized(this) {
   if(this.dirtyFlags != 0L) {
    return true;
   }
   return false;
  }
 }

 @Override
 public void invalidateAll() {
  synchronized(this) {
   this.dirtyFlags = 1L;
  }

  this.requestRebind();
 }

 @Override
 protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  return false;
 }

 @Override
 public boolean setVariable(int variableId, Object value) {
  return true;
 }

 @Override
 protected void executeBindings() {
  synchronized(this) {
   this.dirtyFlags = 0L;
  }

  // A stub has no binding until it is inflated, so each one is checked for null before its pending
  // bindings are run.
  if(this.stubOne.getBinding() != null) {
   ViewDataBinding.executeBindingsOn(this.stubOne.getBinding());
  }

  if(this.stubTwo.getBinding() != null) {
   ViewDataBinding.executeBindingsOn(this.stubTwo.getBinding());
  }
 }

 static {
  // For example, R.id.content goes to slot 1, which the constructor casts to SingleViewPager.
  sViewsWithIds.put(R.id.content, 1);
  sViewsWithIds.put(2131362298, 2);
  sViewsWithIds.put(2131362101, 3);
  sViewsWithIds.put(2131362785, 4);
  sViewsWithIds.put(2131362054, 5);
  sViewsWithIds.put(2131361976, 6);
  sViewsWithIds.put(2131362865, 7);
  sViewsWithIds.put(2131362614, 8);
 }
}

/*
 * Binds a skeleton placeholder list layout that declares no variables. Eleven views are mapped
 * once and passed to SkeletonBindingBase, and binding passes only clear the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.rmiri.skeleton.SkeletonView;
import io.rmiri.skeleton.SkeletonViewGroup;

public class SkeletonListBinding2 extends SkeletonBindingBase {
 private static final ViewDataBinding.IncludedLayouts sIncludes = null;
 /**
  * Filled by the static block; its ten entries place views into slots 1 through 10.
  */
 private static final SparseIntArray sViewsWithIds = new SparseIntArray();
 private long dirtyFlags = -1L;
 private final ConstraintLayout rootLayout;

 public SkeletonListBinding2(DataBindingComponent bindingComponent, View root) {
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
 }

 private SkeletonListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // Slot 1 is a plain view, slot 2 the skeleton group and slots 3 to 10 the eight skeleton views;
  // slot 0 is the root layout.
  super(bindingComponent, root, 0, (View) bindings[1], (SkeletonViewGroup) bindings[2], (SkeletonView) bindings[3], (SkeletonView) bindings[4], (SkeletonView) bindings[5], (SkeletonView) bindings[6], (SkeletonView) bindings[7], (SkeletonView) bindings[8], (SkeletonView) bindings[9], (SkeletonView) bindings[10]);
  this.rootLayout = (ConstraintLayout) bindings[0];
  this.rootLayout.setTag(null);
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
  // Accepts every variable id without storing a value.
  return true;
 }

 @Override
 protected void executeBindings() {
  synchronized(this) {
   // No view updates happen here; clearing the flag is what makes hasPendingBindings return false.
   this.dirtyFlags = 0L;
  }
 }

 static {
  // Ids map to slots in declaration order, from the first at slot 1 to the last at slot 10.
  sViewsWithIds.put(2131362220, 1);
  sViewsWithIds.put(2131362716, 2);
  sViewsWithIds.put(2131362905, 3);
  sViewsWithIds.put(2131362906, 4);
  sViewsWithIds.put(2131362907, 5);
  sViewsWithIds.put(2131362908, 6);
  sViewsWithIds.put(2131362909, 7);
  sViewsWithIds.put(2131362910, 8);
  sViewsWithIds.put(2131362911, 9);
  sViewsWithIds.put(2131362912, 10);
 }
}

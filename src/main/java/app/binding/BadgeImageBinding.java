/*
 * Binds a two-view layout that has several root views, a tinted icon and a badge, and declares no
 * variables or expressions. The views are located once by mapBindings and handed to
 * TintBadgeBinding. After that, binding work only sets and clears a dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.widget.BadgeView;
import com.caldarel.android.ui.widget.TintImageView;

public class BadgeImageBinding extends TintBadgeBinding {
 private static final ViewDataBinding.IncludedLayouts sIncludes = null;
 private static final SparseIntArray sViewsWithIds = null;
 private long dirtyFlags = -1L;

 public BadgeImageBinding(DataBindingComponent bindingComponent, View[] roots) {
  // mapBindings fills two slots across all roots: slot 0 becomes the icon and slot 1 the badge.
  this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
 }

 private BadgeImageBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
  super(bindingComponent, roots[0], 0, (TintImageView) bindings[0], (BadgeView) bindings[1]);
  this.badge.setTag(null);
  this.icon.setTag(null);
  this.setRootTag(roots);
  // Marks the binding dirty so the first rebind runs; hasPendingBindings reports true until
  // executeBindings clears the flag.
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
 }
}

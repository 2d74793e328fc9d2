/*
 * Binds a login form made of a submit button, two text inputs, a checkbox, a text view and an
 * included toolbar binding. The loading variable decides whether the submit button is enabled, and
 * every pass also runs the toolbar's bindings. Dirty bits are 1 for a toolbar change, 2 for
 * loading and 8 for a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.common.BaseViewModel;
import com.caldarel.android.ui.widget.button.ProgressButton;
import com.google.android.material.textfield.TextInputEditText;

public class LoginFormBinding extends LoginFormBindingBase {
 /**
  * Seven slots; the static block makes slot 2 the included toolbar layout, held as a nested
  * binding.
  */
 private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
 private static final SparseIntArray sViewsWithIds;
 private long dirtyFlags = -1L;
 private final ConstraintLayout rootLayout;

 public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
 }

 private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  super(bindingComponent, root, 1, (ProgressButton) bindings[1], (TextInputEditText) bindings[4], (TextInputEditText) bindings[3], (AppCompatCheckBox) bindings[5], (TextView) bindings[6], (BaseToolbarBinding) bindings[2]);
  this.submitButton.setTag(null);
  this.rootLayout = (ConstraintLayout) bindings[0];
  this.rootLayout.setTag(null);
  // Registers the toolbar as a child binding of this one.
  this.setContainedBinding(this.toolbarComponent);
  this.setRootTag(root);
  this.invalidateAll();
 }

 @Override
 public boolean hasPendingBindings() {
  synchronized(this) {
   if(this.dirtyFlags != 0L) {
    return true;
   }
  }

  // Pending work in the included toolbar also counts as pending here.
  return this.toolbarComponent.hasPendingBindings();
 }

 @Override
 public void invalidateAll() {
  synchronized(this) {
   this.dirtyFlags = 8L;
  }

  this.toolbarComponent.invalidateAll();
  this.requestRebind();
 }

 @Override
 protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  if(localFieldId != 0) {
   return false;
  }

  // Local field 0 is the observed toolbar binding; only its field id 0 sets dirty bit 1 and
  // reports a change.
  return this.onFieldChanged(((BaseToolbarBinding) object), fieldId);
 }

 private boolean onFieldChanged(BaseToolbarBinding toolbar, int fieldId) {
  if(fieldId != 0) {
   return false;
  }

  synchronized(this) {
   this.dirtyFlags |= 1L;
   return true;
  }
 }

 @Override
 public boolean setVariable(int variableId, Object value) {
  boolean handled = true;
  // Ids 1 and 24 are handled; the value must match the setter's type or the cast throws.
  if(1 == variableId) {
   this.setLoading(((Boolean) value));
  }
  else if(24 == variableId) {
   this.setProcessState(((BaseViewModel.ProcessViewModelState) value));
  }
  else {
   handled = false;
  }

  return handled;
 }

 @Override
 public void setLoading(Boolean loading) {
  this.loading = loading;
  synchronized(this) {
   this.dirtyFlags |= 2L;
  }

  this.notifyPropertyChanged(1);
  super.requestRebind();
 }

 @Override
 public void setProcessState(BaseViewModel.ProcessViewModelState processState) {
  // Stores the state without setting a dirty bit or requesting a rebind.
  this.processState = processState;
 }

 @Override
 protected void executeBindings() {
  long dirty;
  synchronized(this) {
   dirty = this.dirtyFlags;
   this.dirtyFlags = 0L;
  }

  boolean enabled = false;
  Boolean loading = this.loading;
  // 0xA covers bits 2 and 8. For example, dirty 2 gives 2 and dirty 8 gives 8, so the button
  // updates, while dirty 1 alone gives 0 and the update is skipped.
  long loadingDirty = dirty & 0xaL;
  if(loadingDirty != 0L) {
   // safeUnbox turns a null loading value into false.
   enabled = ViewDataBinding.safeUnbox(loading);
  }

  if(loadingDirty != 0L) {
   this.submitButton.setEnabled(enabled);
  }

  ViewDataBinding.executeBindingsOn(this.toolbarComponent);
 }

 static {
  sIncludes.setIncludes(0, new String[]{"component_toolbar"}, new int[]{2}, new int[]{2131558467});
  sViewsWithIds = new SparseIntArray();
  sViewsWithIds.put(2131362495, 3);
  sViewsWithIds.put(2131362239, 4);
  sViewsWithIds.put(2131362592, 5);
  sViewsWithIds.put(2131362593, 6);
 }
}

/*
 * Binds a layout that includes a toolbar layout and links toolbarComponent to this binding as a
 * child. mapBindings fills seven slots, and the include arrives as a BaseToolbarBinding in slot 1.
 * invalidateAll, hasPendingBindings and executeBindings each forward to toolbarComponent, so the
 * toolbar rebinds together with this binding.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ToolbarContentBinding extends ActionButtonBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: the root in slot 0, the included toolbar in slot 1 and the five ids below in
    // slots 2 to 6; setIncludes registers one include inside slot 0, placed in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[]{"component_toolbar"}, new int[]{1}, new int[]{2131558467});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362045, 2);
    sViewsWithIds.put(2131362832, 3);
    sViewsWithIds.put(2131362833, 4);
    sViewsWithIds.put(2131362409, 5);
    sViewsWithIds.put(2131362621, 6);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ToolbarContentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ToolbarContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 makes room for one observed field, local id 0, which onFieldChange routes
    // to onChangeComponentToolbar.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (com.caldarel.android.utils.ui.views.BlackTextButton) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (BaseToolbarBinding) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes this binding the container of toolbarComponent, so a rebind the toolbar requests is
    // forwarded here.
    setContainedBinding(this.toolbarComponent);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
    }
    this.toolbarComponent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.toolbarComponent.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeComponentToolbar((BaseToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeComponentToolbar(BaseToolbarBinding ComponentToolbar, int fieldId) {
    // Only fieldId 0 sets flag 0x1 and reports a change; any other fieldId returns false and
    // leaves the flags alone.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L ;
        }
        return true ;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // No flag is read here: the flags are cleared and the child binding is always asked to run its
    // pending bindings, so flags 0x1 and 0x2 lead to the same work.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(this.toolbarComponent);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): componentToolbar
    flag 1 (0x2L): null
    flag mapping end*/
}

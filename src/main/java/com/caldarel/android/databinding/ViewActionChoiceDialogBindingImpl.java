package com.caldarel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewActionChoiceDialogBindingImpl extends ViewActionChoiceDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set. The constructor then replaces it with 0x4 through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ViewActionChoiceDialogBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewActionChoiceDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0] is the root layout, [1] the icon and [2] the title. This order must match the
    // casts here.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[2]
    );
    this.icon.setTag(null);
    this.root.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is in both masks used by executeBindings, so a full rebind reapplies icon and title. For example,
        // 0x4 & 0x5 = 4 and 0x4 & 0x6 = 4.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 8 and 21 must match those passed to notifyPropertyChanged in setIcon and setTitle. Other ids return false,
    // and a non-Integer value throws ClassCastException.
    if (8 == variableId) {
      setIcon((Integer) variable);
    }
    else if (21 == variableId) {
      setTitle((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(Integer Title) {
    this.mTitleRes = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setIcon(Integer Icon) {
    this.mIconRes = Icon;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock, so a setter running meanwhile keeps its bit for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer titleRes = mTitleRes;
    java.lang.Integer iconRes = mIconRes;
    int titleRes1 = 0;
    int iconRes1 = 0;

    // 0x1 marks a changed icon, 0x2 a changed title
    if ((dirtyFlags & 0x6L) != 0) {
        titleRes1 = ViewDataBinding.safeUnbox(titleRes);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        iconRes1 = ViewDataBinding.safeUnbox(iconRes);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.icon.setImageResource(iconRes1);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // titleRes1 goes to TextView.setText(int), so it is taken as a string resource id.
        this.title.setText(titleRes1);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}

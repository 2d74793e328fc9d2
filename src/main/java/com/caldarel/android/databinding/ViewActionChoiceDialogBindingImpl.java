package com.caldarel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.utils.adapters.ViewsAdaptersKt;

public class ViewActionChoiceDialogBindingImpl extends ViewActionChoiceDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set. The constructor then replaces it with 0x4 through e0.
   */
  private long mDirtyFlags = -1L;

  public ViewActionChoiceDialogBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.h0(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
    r0(root);
    e0();
  }

  @Override
  public void e0() {
    synchronized(this) {
        // 0x4 is in both masks used by D, so a full rebind reapplies icon and title. For example,
        // 0x4 & 0x5 = 4 and 0x4 & 0x6 = 4.
        mDirtyFlags = 0x4L;
    }
    n0();
  }

  @Override
  public boolean c0() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean t0(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 8 and 21 must match those passed to f in setIcon and setTitle. Other ids return false,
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
    f(21);
    super.n0();
  }

  @Override
  public void setIcon(Integer Icon) {
    this.mIconRes = Icon;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    f(8);
    super.n0();
  }

  @Override
  protected void D() {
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
        titleRes1 = ViewDataBinding.o0(titleRes);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        iconRes1 = ViewDataBinding.o0(iconRes);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        ViewsAdaptersKt.e(this.icon, iconRes1);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // titleRes1 goes to TextView.setText(int), so it is taken as a string resource id.
        this.title.setText(titleRes1);
    }
  }

  @Override
  protected boolean j0(int localFieldId, Object variable, int variableId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}

/*
 * Binds one variable, a click listener, onto a row layout through ButtonRowBinding.
 * setClickListener stores the listener, raises dirty flag 0x1 and requests a rebind.
 * executeBindings later copies and clears the flags under the lock and installs the listener on
 * titleView when flag 0x1 or the full-invalidation flag 0x2 is set.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ClickableFooterBinding extends ButtonRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131362535, 2);
    sViewsWithIds.put(2131362537, 3);
    sViewsWithIds.put(2131362536, 4);
  }

  public ClickableFooterBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: slots 2 to 4 come from the ids above, while slots 0 and 1 are not listed there.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ClickableFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.titleView.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 19 is the only one accepted; any other id returns false, and a value that is not
    // an OnClickListener fails the cast.
    if (19 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setClickListener(android.view.View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding are notified under the same id 19 that setVariable accepts.
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;

    // Mask 0x3 covers both flags. After setClickListener the copy is 0x1, after construction or
    // invalidateAll it is 0x2, and in either case the current listener, null included, is applied.
    if ((dirtyFlags & 0x3L) != 0) {
      this.titleView.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
    flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Drives the visibility of the two icons and the divider from the firstVisible and secondVisible
 * variables. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * invalidateAll sets bit 2 instead, which both masks in executeBindings include. A pass snapshots
 * and clears the flags, then computes and applies only the visibilities whose inputs changed.
 * firstVisible shows exactly one of the two icons, and secondVisible shows or hides the divider.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToggleIconsBindingImpl extends ToggleIconsBinding {

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray SPARSE_IDS = null;

  // views
  private final ConstraintLayout rootLayout;

  public ToggleIconsBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Four slots, all filled from tags: 0 root layout, 1 divider, 2 left icon, 3 right icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_IDS));
  }

  private ToggleIconsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observed local fields, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3],
        (View) bindings[1]);
    this.iconLeft.setTag(null);
    this.iconRight.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only bit 2 still refreshes all three views, since both 0x5 and 0x6 include it.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Ids 13 and 22 go to the two setters; any other id returns false and leaves both values
      // unchanged.
      if (13 == variableId) {
        setFirstVisible((Boolean) variable);
      }
      else if (22 == variableId) {
        setSecondVisible((Boolean) variable);
      }
      else {
        variableSet = false;
      }
        return variableSet;
  }

  @Override
  public void setFirstVisible(Boolean FirstVisible) {
    this.mFirstVisible = FirstVisible;
    synchronized(this) {
      // Bit 0 selects only the icon update; the divider is left alone unless bit 1 or 2 is also
      // set.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  @Override
  public void setSecondVisible(Boolean SecondVisible) {
    this.mSecondVisible = SecondVisible;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean firstVisible = mFirstVisible;
    int firstVisibleViewVISIBLEViewGONE = 0;
    int firstVisibleViewGONEViewVISIBLE = 0;
    Boolean secondVisible = mSecondVisible;
    int secondVisibleViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x5L) != 0) {
      // safeUnbox turns null into false, so an unset firstVisible hides the left icon and shows
      // the right one.
      boolean firstVisibleUnboxed = safeUnbox(firstVisible);
      // record which branch of the conditionals was taken
      if ((dirtyFlags & 0x5L) != 0) {
        if (firstVisibleUnboxed) {
          dirtyFlags |= 0x10L | 0x100L;
        } else {
          dirtyFlags |= 0x8L | 0x80L;
        }
      }

      // Within a pass the two icons always get opposite values, one VISIBLE and the other GONE.
      firstVisibleViewVISIBLEViewGONE = ((firstVisibleUnboxed) ? (View.VISIBLE) : (View.GONE));
      firstVisibleViewGONEViewVISIBLE = ((firstVisibleUnboxed) ? (View.GONE) : (View.VISIBLE));
    }
    // Example: setSecondVisible(true) alone leaves flags at 0x2. Since 0x2 & 0x5 is 0, the icons
    // keep their state and only the divider becomes VISIBLE.
    if ((dirtyFlags & 0x6L) != 0) {
      boolean secondVisibleUnboxed = safeUnbox(secondVisible);
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= secondVisibleUnboxed ? 0x40L : 0x20L;
      }

      secondVisibleViewVISIBLEViewGONE = ((secondVisibleUnboxed) ? (View.VISIBLE) : (View.GONE));
    }
    // Views are touched only after every value is computed, and only under the same masks, so an
    // unchanged variable never resets its view.
    if ((dirtyFlags & 0x5L) != 0) {
      this.iconLeft.setVisibility(firstVisibleViewVISIBLEViewGONE);
      this.iconRight.setVisibility(firstVisibleViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.divider.setVisibility(secondVisibleViewVISIBLEViewGONE);
    }
  }
  // dirty flags; bit 0: firstVisible, bit 1: secondVisible, bit 2: full rebind
  private  long dirtyFlags = 0xffffffffffffffffL;
}

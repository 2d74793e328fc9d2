/*
 * Maps the skeleton row's views into the SkeletonListBinding4 fields and keeps the rebind
 * bookkeeping for a layout with no variables. The only dirty bit is the full-rebind bit that
 * invalidateAll sets. executeBindings clears it and has no views to update, so a pass only resets
 * what hasPendingBindings reports.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.widget.skeleton.SkeletonListGroup;
import com.caldarel.android.R;

import io.rmiri.skeleton.SkeletonView;

public class SkeletonListBindingImpl extends SkeletonListBinding4 {

  /**
   * No included layouts; views are found only through the tagged root and the ids below.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray SPARSE_IDS;

  static {
    SPARSE_IDS = new SparseIntArray();
    // The ids fill slots 1 to 6, and slot 0 holds the tagged root, which becomes the group.
    SPARSE_IDS.put(com.caldarel.android.R.id.skeleton_header, 1);
    SPARSE_IDS.put(com.caldarel.android.R.id.skeleton_subtitle, 2);
    SPARSE_IDS.put(R.id.time, 3);
    SPARSE_IDS.put(com.caldarel.android.R.id.skeleton_line_1, 4);
    SPARSE_IDS.put(com.caldarel.android.R.id.skeleton_line_2, 5);
    SPARSE_IDS.put(com.caldarel.android.R.id.skeleton_line_3, 6);
  }

  public SkeletonListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, SPARSE_IDS));
  }

  private SkeletonListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the base constructor: header from slot 1, lines from slots 4 to 6,
    // subtitle from 2, group from 0 and time from 3. The leading 0 means no observed local fields.
    super(bindingComponent, root, 0, (SkeletonView) bindings[1], (SkeletonView) bindings[4],
        (SkeletonView) bindings[5], (SkeletonView) bindings[6], (SkeletonView) bindings[2],
        (SkeletonListGroup) bindings[0], (SkeletonView) bindings[3]);
    this.skeletonGroup.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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
    return variableSet;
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
      // Taking the flags clears them, which is all this pass does; hasPendingBindings then returns
      // false until the next invalidateAll.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  // dirty flags; bit 0: full rebind
  private  long dirtyFlags = 0xffffffffffffffffL;
}

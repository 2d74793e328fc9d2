/*
 * A concrete data binding for a layout whose root is a SkeletonListGroup holding two SkeletonView
 * lines. The constructor maps three views, passes them to SkeletonBaseBinding and marks everything
 * dirty. The binding has no variables and observes no fields, so executeBindings only clears the
 * flags and binds no data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.R;
import com.caldarel.android.ui.widget.skeleton.SkeletonListGroup;

import io.rmiri.skeleton.SkeletonView;

public class SkeletonListBinding extends SkeletonBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 and 2 receive firstLine and secondLine. Slot 0, which is read as the
    // SkeletonListGroup, has no id entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.firstLine, 1);
    sViewsWithIds.put(R.id.secondLine, 2);
  }

  public SkeletonListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SkeletonListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are no local fields and nothing is observed, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (SkeletonView) bindings[1]
        , (SkeletonView) bindings[2]
        , (SkeletonListGroup) bindings[0]
        );
    this.listGroup.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ignores both arguments, stores nothing and reports true for every id.
    boolean variableSet = true;
    return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flags, so hasPendingBindings becomes false after the first pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}

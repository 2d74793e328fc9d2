/*
 * Binds a layout whose one tagged view is the label, with dirty state kept in a single full-rebind
 * bit. invalidateAll sets that bit and requests a pass, and hasPendingBindings reports it.
 * executeBindings clears it without updating any view, because the layout has no expressions.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextViewBindingImpl extends TextViewBinding {

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray SPARSE_IDS = null;

  public TextViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One slot: mapBindings puts the label at index 0, and with both lookup tables null only
    // tagged views are found.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, SPARSE_IDS));
  }

  private TextViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[0]);
    // Clears the tag that mapBindings used to find the label, now that the reference is stored.
    this.label.setTag(null);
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  // dirty flags; bit 0: full rebind
  private  long dirtyFlags = 0xffffffffffffffffL;
}

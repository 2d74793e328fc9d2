package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class FrameBinding extends FrameBindingBase {
  private static final ViewDataBinding.i_2 sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * -1 sets every bit, so the instance starts fully dirty; the constructor's call to G then
   * narrows it to 0x1.
   */
  private long dirtyFlags = -1L;

  public FrameBinding(androidx.databinding.f_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.N(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FrameBinding(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        );
    this.frame.setTag(null);
    Z(root);
    G();
  }

  @Override
  public boolean D() {
    synchronized (this) {
      // Any set bit counts as pending work; once o has cleared the flags this returns false.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void G() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    U();
  }

  /**
   * This layout has no bound variables, so there is nothing to apply; o only clears the flags.
   */
  @Override
  protected void o() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  protected boolean P(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
        default :
            return false;
    }
  }
  @Override
  public boolean b0(int variableId, Object variable)  {
      return true;
  }

}

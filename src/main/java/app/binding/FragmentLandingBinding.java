/*
 * Binds the landing layout to its views without any data. The constructor maps the five views
 * under root, clears their binding tags and schedules one pass, and that pass only clears the
 * dirty flag. The only state is mDirtyFlags, which is read and written under the binding's own
 * lock so that setters and hasPendingBindings on different threads see the same value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the landing screen. It has no variables; the fragment wires the buttons itself.
 */
public class FragmentLandingBinding extends LandingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentLandingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns one slot per view: slot 0 is the root layout, and slots 1 to 4 are the
    // list and the three buttons in the order the superclass takes them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentLandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (Button) bindings[2]
        , (Button) bindings[3]
        , (Button) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The tags by which mapBindings found the views are cleared once the views are held in fields.
    this.mboundView0.setTag(null);
    this.list.setTag(null);
    this.loginButton.setTag(null);
    this.registerButton.setTag(null);
    this.socialAuthButton.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so executeBindings runs once; with nothing to bind, that pass just
    // clears the flag.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so every id is reported as set and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flags: 0x1 invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;
}

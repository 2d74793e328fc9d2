/*
 * Binds the banner layout, whose views sit at the top level, so it receives an array of roots
 * instead of a single root. mapBindings looks through all of the roots for five views, and the
 * first root serves as this binding's root for the superclass. setRootTag tags every root. As in
 * the other bindings without variables, each pass only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the deprecated-app banner, a layout of several top-level views. It has no variables.
 */
public class ViewDeprecatedListBinding extends ItemStatsBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  public ViewDeprecatedListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // Slots 0 to 4 are all mapped views; unlike the single-root bindings, no slot is kept for a
    // root layout.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
  }
  private ViewDeprecatedListBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // roots must hold at least one view, since roots[0] becomes the root passed up.
    super(bindingComponent, roots[0], 0
        , (AppCompatTextView) bindings[0]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        );
    this.titleText.setTag(null);
    this.firstIcon.setTag(null);
    this.secondIcon.setTag(null);
    this.firstValue.setTag(null);
    this.secondValue.setTag(null);
    // Tags every top-level view with this binding, not just roots[0].
    setRootTag(roots);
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

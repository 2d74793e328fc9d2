/*
 * Data-binding implementation of BaseToolbarBinding that wires the toolbar's click listener to a
 * ViewClickListener view model. setViewModel stores the model, sets a dirty bit and requests a
 * rebind; executeBindings later reads and clears the flags under the object lock and installs a
 * reused ClickHandler, or null when no model is set. Construction maps three views from the root,
 * clears their tags and calls invalidateAll so the first pass always runs.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.injection.ViewClickListener;

public class ToolbarBinding extends BaseToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The divider has an id but no binding tag, so it is registered here to be mapped into slot 2
    // of the bindings array.
    sViewsWithIds.put(2131362861, 2);
  }
  /**
   * Created on the first non-null view model and kept afterwards, so later rebinds reuse one
   * handler instead of allocating a new one.
   */
  private ClickHandler clickListener;

  /**
   * Bit 0x1 tracks viewModel and bit 0x2 is set by invalidateAll; together they form the 0x3 mask that executeBindings
   * checks.
   */
  private long dirtyFlags = -1L;

  public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[0]
        , (Toolbar) bindings[1]
        , (View) bindings[2]
        );
    this.appBar.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
        default :
            return false;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
    if (25 == variableId) {
      setViewModel((ViewClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(ViewClickListener ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ViewClickListener viewModel = this.viewModel;
    ClickHandler viewModelOnClickAndroidViewViewOnClick = null;

    // Either bit triggers the listener update, so invalidateAll alone (0x2) reapplies the listener even if
    // viewModel was never set, leaving it null.
    if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // setValue returns the handler itself for a non-null model, so the toolbar
                // receives the same ClickHandler each time, with its stored model overwritten by
                // the current one.
                viewModelOnClickAndroidViewViewOnClick = (((clickListener == null) ? (clickListener = new ClickHandler()) : clickListener).setValue(viewModel));
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.toolbar.setOnClickListener(viewModelOnClickAndroidViewViewOnClick);
    }
  }

  public static class ClickHandler implements android.view.View.OnClickListener{
    private ViewClickListener viewModel;
    public ClickHandler setValue(ViewClickListener viewModel) {
      this.viewModel = viewModel;
      // Returning null for a null model lets the caller pass the result straight to
      // setOnClickListener, which then removes the listener.
      return viewModel == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.viewModel.onViewClick(arg0);
    }
  }
  }

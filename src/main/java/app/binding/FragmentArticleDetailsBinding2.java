/*
 * Connects the article details layout to its one variable: the constructor maps eleven slots,
 * wraps the recommendations stub in a ViewStubProxy, links the included toolbar binding and
 * schedules a full bind. setViewModel stores the click listener, sets a dirty bit and requests a
 * rebind; executeBindings later hands the listener to the toolbar binding and then runs the
 * toolbar's bindings and, once the stub is inflated, the stub's own. mDirtyFlags is read and
 * written under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldarel.android.ui.widget.AlertView;
import com.caldarel.android.ui.widget.ReadProgressIndicatorView;
import com.caldarel.android.ui.widget.RecyclerViewExt;
import com.caldarel.android.ui.widget.SocialShareView;
import com.caldarel.android.ui.widget.StatesView;
import com.google.android.material.appbar.AppBarLayout;

import app.injection.ViewClickListener;

/**
 * Binding of the article details screen. Its one variable, viewModel, is handed to the included
 * toolbar, which reports toolbar clicks to it.
 */
public class FragmentArticleDetailsBinding2 extends ScreenBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, new String[] {"component_toolbar"}, new int[] {9}, new int[] {2131558467});
    // A ViewStub keeps no tag, so the stub is found by its id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.caldarel.android.R.id.recommendations_stub, 2);
  }

  public FragmentArticleDetailsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentArticleDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (AlertView) bindings[1]
        , new ViewStubProxy((ViewStub) bindings[2])
        , (ConstraintLayout) bindings[0]
        , (CoordinatorLayout) bindings[3]
        , (AppBarLayout) bindings[4]
        , (RecyclerViewExt) bindings[5]
        , (ReadProgressIndicatorView) bindings[6]
        , (SwipeRefreshLayout) bindings[7]
        , (StatesView) bindings[8]
        , (BaseToolbarBinding) bindings[9]
        , (SocialShareView) bindings[10]
        );
    this.alertView.setTag(null);
    // Tells the stub which binding contains it; once inflated, the stub's binding is run from
    // executeBindings below.
    this.containerLayout.setContainingBinding(this);
    this.contentLayout.setTag(null);
    this.coordinatorLayout.setTag(null);
    this.appBarLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.progressIndicator.setTag(null);
    this.refreshLayout.setTag(null);
    this.statesView.setTag(null);
    this.shareView.setTag(null);
    setContainedBinding(this.toolbarComponent);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone passes the viewModel check in executeBindings, so it replaces any earlier bits.
      mDirtyFlags = 0x4L;
    }
    toolbarComponent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return toolbarComponent.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 25 is viewModel, the id setViewModel reports; other ids return false, and a
    // value that is not a ViewClickListener fails the cast.
    if (25 == variableId) {
      setViewModel((ViewClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ViewClickListener ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field id 0 of local field 0 sets 0x1; returning true tells the base class the change
    // needs a rebind.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits under the lock, so a setter running during this pass marks work
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ViewClickListener viewModel = this.viewModel;
    // Example: setViewModel sets 0x2, and 0x2 & 0x6 is non-zero, so the listener, null included,
    // goes to the toolbar; a toolbar-only change sets 0x1, which skips this step.
    if ((dirtyFlags & 0x6L) != 0) {
      this.toolbarComponent.setViewModel(viewModel);
    }
    // The toolbar runs after receiving the listener, so the new value reaches its views in this
    // same pass.
    ViewDataBinding.executeBindingsOn(toolbarComponent);
    // Null until the stub has been inflated, so before that only the toolbar is bound.
    if (containerLayout.getBinding() != null) {
      ViewDataBinding.executeBindingsOn(containerLayout.getBinding());
    }
  }

  // dirty flags: 0x1 toolbar, 0x2 viewModel, 0x4 invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;
}

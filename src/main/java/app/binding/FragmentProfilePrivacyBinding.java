/*
 * Binds the privacy layout, whose only nested binding is the included toolbar; the screen binds no
 * data of its own. The constructor maps four slots, with the toolbar binding at slot 2 as the
 * static include table records, and links it as a contained binding. invalidateAll,
 * hasPendingBindings and executeBindings each pass on to the toolbar, so pending work in the
 * toolbar keeps this binding pending and every pass here also runs the toolbar's bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.widget.StatesView;

/**
 * Binding of the privacy policy screen: a web view with a states view and the included toolbar.
 * It has no variables of its own.
 */
public class FragmentProfilePrivacyBinding extends StatesBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds = null;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Slot 2 receives the binding of the included component_toolbar layout instead of a plain
    // view.
    sIncludes.setIncludes(0, new String[] {"component_toolbar"}, new int[] {2}, new int[] {2131558467});
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentProfilePrivacyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentProfilePrivacyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (StatesView) bindings[1]
        , (BaseToolbarBinding) bindings[2]
        , (WebView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.statesView.setTag(null);
    this.webView.setTag(null);
    // Makes this binding the container of the toolbar binding, so the calls below can hand work on
    // to it.
    setContainedBinding(this.toolbarComponent);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit; the toolbar is invalidated by the next line, not through
      // 0x1.
      mDirtyFlags = 0x2L;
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
    // Our own flags are clear here, so any pending work can only be in the toolbar.
    return toolbarComponent.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A change of local field 0 with field id 0 sets the toolbar bit and returns true, which asks
    // for a rebind.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // No view here depends on the flags, so the pass clears them and then runs the toolbar's own
    // bindings.
    ViewDataBinding.executeBindingsOn(toolbarComponent);
  }

  // dirty flags: 0x1 toolbar, 0x2 invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Connects the e-mail activation layout to its two variables: the constructor maps nine slots (the
 * root, seven views and the included toolbar binding) and schedules a full bind. setVisible and
 * setState store a value, set a dirty bit and request a rebind; executeBindings later reads the
 * bits and updates the content group, the states view or both, then runs the toolbar binding.
 * mDirtyFlags is read and written under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.common.BaseViewModel;
import com.caldarel.android.ui.widget.ProcessStateMapper;
import com.caldarel.android.ui.widget.StatesView;

/**
 * Binding of the e-mail activation screen. state drives the states view and visible shows the
 * content group once the activation result is known.
 */
public class FragmentActiveEmailBinding extends ProcessStateBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Null: no view is found by id, and mapBindings fills the slots from the layout's binding tags.
   */
  private static final SparseIntArray sViewsWithIds = null;
  static {
    // The toolbar layout is included under the root and its binding goes to slot 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"component_toolbar"}, new int[] {8}, new int[] {2131558467});
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentActiveEmailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentActiveEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the included toolbar.
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (Group) bindings[3]
        , (TextView) bindings[4]
        , (ImageView) bindings[5]
        , (StatesView) bindings[6]
        , (TextView) bindings[7]
        , (BaseToolbarBinding) bindings[8]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tags that mapBindings used to find each view.
    this.mboundView0.setTag(null);
    this.icon.setTag(null);
    this.title.setTag(null);
    this.contentGroup.setTag(null);
    this.subtitle.setTag(null);
    this.image.setTag(null);
    this.statesView.setTag(null);
    this.footer.setTag(null);
    setContainedBinding(this.toolbarComponent);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets rather than ors: 0x8 alone passes both checks in executeBindings, so the other bits
      // are not needed.
      mDirtyFlags = 0x8L;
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
    // Also pending while the toolbar binding has work of its own.
    return toolbarComponent.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 10 and 24 are the ids this class also reports through notifyPropertyChanged for visible and
    // state; any other id returns false, and a value of the wrong type fails its cast.
    if (10 == variableId) {
      setVisible((Boolean) variable);
    }
    else if (24 == variableId) {
      setState((BaseViewModel.ProcessViewModelState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVisible(@Nullable Boolean Visible) {
    this.mVisible = Visible;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setState(@Nullable BaseViewModel.ProcessViewModelState State) {
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(24);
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
    // for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean visible = mVisible;
    BaseViewModel.ProcessViewModelState state = mState;
    // A null visible counts as false and keeps the content hidden.
    if ((dirtyFlags & 0xaL) != 0) {
      this.contentGroup.setVisibility(ViewDataBinding.safeUnbox(visible) ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      ProcessStateMapper.applyProcessState(this.statesView, state);
    }
    // Runs on every pass, whatever the flags, so pending toolbar changes are applied too.
    ViewDataBinding.executeBindingsOn(toolbarComponent);
  }

  // dirty flags: 0x1 toolbar, 0x2 visible, 0x4 state, 0x8 invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;
}

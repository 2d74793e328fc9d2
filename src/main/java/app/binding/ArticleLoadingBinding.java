/*
 * Binds a loading layout that has no variables. The constructor maps the inflated tree into eleven
 * slots, passes ten typed views to LoadingFragmentBinding and marks everything dirty. Because
 * nothing is bound, executeBindings only clears mDirtyFlags, so hasPendingBindings reports true
 * from construction until that first execution runs.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.caldarel.android.R;

public class ArticleLoadingBinding extends LoadingFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for the
   * root layout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131362303, 1);
    sViewsWithIds.put(2131362132, 2);
    sViewsWithIds.put(2131362926, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.image, 5);
    sViewsWithIds.put(2131362853, 6);
    sViewsWithIds.put(2131362421, 7);
    sViewsWithIds.put(2131362280, 8);
    sViewsWithIds.put(2131362102, 9);
    sViewsWithIds.put(2131362083, 10);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ArticleLoadingBinding(DataBindingComponent bindingComponent, View root) {
    // 11 is the slot count: the root in slot 0 plus the ten ids above in slots 1 through 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ArticleLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are taken by slot, not in slot order, to match the superclass parameter list; for
    // example the first view passed comes from slot 10 and the title TextView from slot 4.
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // mDirtyFlags holds all ones from its initializer, which runs before this body; invalidateAll
    // narrows it to 0x1 and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no variables there is nothing to apply. Clearing the flags is enough to make hasPendingBindings() report
    // no pending work.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
}

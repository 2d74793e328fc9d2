/*
 * Binds a single nullable loading flag onto an input form. setLoading sets a dirty bit and
 * requests a rebind. executeBindings turns the flag into alpha, enabled state and visibility for
 * the message field, the attach, remove-image and send buttons, and the progress bar. No
 * observables are registered, so rebinds come from setLoading, directly or through setVariable, or
 * from invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * While loading, the progress bar is shown, the send button is hidden and
 * the icons and the input field are dimmed and disabled.
 */
public class LoadingFormBinding extends EditFieldBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Kept here because the super constructor receives the other views but not bindings[4].
   */
  private final ProgressBar progressBar;
  /**
   * 0x1 marks a loading change and 0x2 a full invalidate. It starts with all bits set until the
   * constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public LoadingFormBinding(DataBindingComponent bindingComponent, View[] roots) {
    // The layout has several root views. mapBindings collects 8 views across all of them, and
    // root[0] becomes the root handed to the super class.
    this(bindingComponent, roots,
        mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
  }

  private LoadingFormBinding(DataBindingComponent bindingComponent, View[] root,
      Object[] bindings) {
    // The 0 means no observable fields, matching onFieldChange, which returns false for every
    // call.
    super(bindingComponent, root[0], 0
        , (ImageView) bindings[2]
        , (View) bindings[1]
        , (ImageView) bindings[6]
        , (View) bindings[0]
        , (ImageView) bindings[5]
        , (TextInputEditText) bindings[7]
        , (ImageView) bindings[3]
    );
    this.attachButton.setTag(null);
    this.divider.setTag(null);
    this.removeImageButton.setTag(null);
    this.container.setTag(null);
    this.imagePreview.setTag(null);
    this.progressBar = (ProgressBar) bindings[4];
    this.progressBar.setTag(null);
    this.message.setTag(null);
    this.sendButton.setTag(null);
    // Tags every root in the array with this binding.
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites pending bits, since 0x2 alone already passes the 0x3 masks.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other variable id returns false and stores nothing. A non-Boolean value throws
    // ClassCastException.
    if (15 == variableId) {
      setLoading((Boolean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setLoading(Boolean Loading) {
    this.loading = Loading;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock means a setLoading that arrives during binding
      // schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    float loading_0_4f_1f = 0;
    java.lang.Boolean loading = this.loading;
    int loadingViewINVISIBLEViewVISIBLE = 0;
    int loadingViewVISIBLEViewGONE = 0;
    boolean loadingBoolean = false;
    boolean loadingBoolean_not = false;

    // A null loading unboxes to false. When loading: alpha 0.4, progress bar VISIBLE, send button
    // INVISIBLE, views disabled. Otherwise: alpha 1, progress bar GONE, send button VISIBLE, views
    // enabled.
    if ((dirtyFlags & 0x3L) != 0) {


      // read loading
      loadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loading);
      if ((dirtyFlags & 0x3L) != 0) {
        if (loadingBoolean) {
          dirtyFlags |= 0x8L;
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x4L;
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x40L;
        }
      }


      // read loading ? 0.4f : 1f
      loading_0_4f_1f = ((loadingBoolean) ? (0.4f) : (1f));
      // read loading ? View.INVISIBLE : View.VISIBLE
      loadingViewINVISIBLEViewVISIBLE = ((loadingBoolean) ? (View.INVISIBLE) : (View.VISIBLE));
      // read loading ? View.VISIBLE : View.GONE
      loadingViewVISIBLEViewGONE = ((loadingBoolean) ? (View.VISIBLE) : (View.GONE));
      // read !loading
      loadingBoolean_not = !loadingBoolean;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Alpha is applied only on API 11 and above. The enabled states and visibilities below are
      // set on every version.
      if (getBuildSdkInt() >= 11) {

        this.imagePreview.setAlpha(loading_0_4f_1f);
        this.message.setAlpha(loading_0_4f_1f);
        this.attachButton.setAlpha(loading_0_4f_1f);
        this.removeImageButton.setAlpha(loading_0_4f_1f);
      }

      this.message.setEnabled(loadingBoolean_not);
      this.attachButton.setEnabled(loadingBoolean_not);
      this.progressBar.setVisibility(loadingViewVISIBLEViewGONE);
      this.sendButton.setEnabled(loadingBoolean_not);
      // INVISIBLE rather than GONE keeps the send button's space, so the layout does not shift
      // while loading.
      this.sendButton.setVisibility(loadingViewINVISIBLEViewVISIBLE);
      this.removeImageButton.setEnabled(loadingBoolean_not);
    }
  }
}

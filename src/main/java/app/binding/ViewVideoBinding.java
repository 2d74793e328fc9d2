/*
 * Binds the poster image and play button of a layout with several top-level roots; mapBindings
 * finds the image in slot 0 and the PlayButton in slot 1 among them. There are no variables. The
 * constructor clears the mapping tags, tags every root and schedules one pass, and each pass only
 * clears mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.caldarel.android.ui.widget.button.PlayButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the video block: the poster image with the play button over it. It has no variables.
 */
public class ViewVideoBinding extends PlayButtonBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  public ViewVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
  }
  private ViewVideoBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // The play button in slot 1 comes before the image in slot 0, following the superclass's
    // parameter order.
    super(bindingComponent, roots[0], 0
        , (PlayButton) bindings[1]
        , (ImageView) bindings[0]
        );
    this.image.setTag(null);
    this.playButton.setTag(null);
    setRootTag(roots);
    // The scheduled first pass has nothing to set and just clears the flag.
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

/*
 * Concrete binding for the dual-image layout with no bound variables. It maps a layout whose root
 * is an array of views, passes the two image views up to DualImageBinding and keeps only a dirty
 * flag. executeBindings just clears that flag, so hasPendingBindings turns false after one pass.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PairImageBinding
  extends DualImageBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  private long dirtyFlags = -1L;
  
  public PairImageBinding(@NonNull DataBindingComponent paramComponent, @NonNull View[] paramArrayOfView)
  {
    this(paramComponent, paramArrayOfView, ViewDataBinding.mapBindings(paramComponent, paramArrayOfView, 2, sIncludes, sViewsWithIds));
  }
  
  private PairImageBinding(DataBindingComponent paramComponent, View[] paramArrayOfView, Object[] paramArrayOfObject)
  {
    // Slot 1 becomes posterImage and slot 0 becomes backdropImage, and the first root view in the
    // array is given to the superclass as its root.
    super(paramComponent, paramArrayOfView[0], 0, (ImageView)paramArrayOfObject[1], (ImageView)paramArrayOfObject[0]);
    this.posterImage.setTag(null);
    this.backdropImage.setTag(null);
    setRootTag(paramArrayOfView);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    // Returns true for any ID and never stores the value.
    return true;
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      this.dirtyFlags = 0L;
    }
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
}

package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with two root views and no variables. dirtyFlags only ever holds bit 1, set
 * by invalidation and cleared by o().
 */
public class PairImageBinding
  extends DualImageBinding
{
  @Nullable
  private static final ViewDataBinding.i_2 sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  private long dirtyFlags = -1L;
  
  public PairImageBinding(@NonNull androidx.databinding.f_2 paramComponent, @NonNull View[] paramArrayOfView)
  {
    this(paramComponent, paramArrayOfView, ViewDataBinding.O(paramComponent, paramArrayOfView, 2, sIncludes, sViewsWithIds));
  }
  
  private PairImageBinding(androidx.databinding.f_2 paramComponent, View[] paramArrayOfView, Object[] paramArrayOfObject)
  {
    // Slot 1 becomes posterImage and slot 0 becomes backdropImage, following the parent's
    // poster-then-backdrop order. The first root view is passed on as the binding's root.
    super(paramComponent, paramArrayOfView[0], 0, (ImageView)paramArrayOfObject[1], (ImageView)paramArrayOfObject[0]);
    this.posterImage.setTag(null);
    this.backdropImage.setTag(null);
    a0(paramArrayOfView);
    G();
  }
  
  @Override
  public boolean D()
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
  public void G()
  {
    synchronized (this)
    {
      this.dirtyFlags = 1L;
    }
    U();
  }
  
  @Override
  public boolean b0(int paramInt, @Nullable Object paramObject)
  {
    // There are no variables here, and every ID is reported as handled.
    return true;
  }
  
  @Override
  protected void o()
  {
    // There is nothing to bind, so a rebind only clears the flags.
    synchronized (this)
    {
      this.dirtyFlags = 0L;
    }
  }
  
  @Override
  protected boolean P(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
}

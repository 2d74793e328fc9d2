/*
 * Concrete data binding for the explore screen that binds two variables onto the views passed up
 * to ExploreBinding. Each setter stores its value, sets its bit in dirtyFlags and requests a
 * rebind. executeBindings then reads and clears the flags under the object lock and updates only
 * the views whose inputs changed: the recycler view's start and end padding follow the explore
 * state, and the states view follows the process state. invalidateAll marks everything dirty, so
 * the first pass after construction applies both.
 */
package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.common.BaseViewModel;
import com.caldarel.android.ui.screens.explore.list.ExploreState;
import com.caldarel.android.ui.widget.ProcessStateMapper;
import com.caldarel.android.ui.widget.RecyclerViewExt;
import com.caldarel.android.ui.widget.StatesView;
import com.caldarel.android.ui.screens.explore.list.search.SearchView;
import com.caldarel.android.R;
import com.google.android.material.appbar.AppBarLayout;

public class ExploreFragmentBinding
  extends ExploreBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps three view IDs to fixed slots in the Object array that mapBindings returns. The
   * constructor reads slots 3, 4 and 5 at these positions, so changing a slot here requires
   * changing the matching cast there.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at -1 with every bit set until invalidateAll in the constructor replaces it with 4. Bit
   * 1 stands for the explore state, bit 2 for the process state and bit 4 for everything.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final FrameLayout container;
  
  static
  {
    sViewsWithIds.put(R.id.content, 3);
    sViewsWithIds.put(2131361989, 4);
    sViewsWithIds.put(2131362674, 5);
  }
  
  public ExploreFragmentBinding(@NonNull DataBindingComponent paramComponent, @NonNull View paramView)
  {
    // 6 is the size of the slot array and covers indexes 0 through 5, which the private
    // constructor reads.
    this(paramComponent, paramView, ViewDataBinding.mapBindings(paramComponent, paramView, 6, sIncludes, sViewsWithIds));
  }
  
  private ExploreFragmentBinding(DataBindingComponent paramComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramComponent, paramView, 0, (AppBarLayout)paramArrayOfObject[4], (CoordinatorLayout)paramArrayOfObject[3], (RecyclerViewExt)paramArrayOfObject[1], (SearchView)paramArrayOfObject[5], (StatesView)paramArrayOfObject[2]);
    this.recyclerView.setTag(null);
    this.container = ((FrameLayout)paramArrayOfObject[0]);
    this.container.setTag(null);
    this.statesView.setTag(null);
    setRootTag(paramView);
    // Schedules the first executeBindings, so both views are bound even if no variable is ever
    // set.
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
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    // 7 and 24 are the variable IDs this binding accepts; any other ID returns false so the caller
    // knows the variable was not handled.
    if (7 == paramInt) {
      setExploreState((ExploreState)paramObject);
    } else {
      if (24 != paramInt) {
        return false;
      }
      setProcessState((BaseViewModel.ProcessViewModelState)paramObject);
    }
    return true;
  }
  
  @Override
  public void setExploreState(@Nullable ExploreState paramExploreState)
  {
    this.exploreState = paramExploreState;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  
  @Override
  public void setProcessState(@Nullable BaseViewModel.ProcessViewModelState paramProcessViewModelState)
  {
    this.processState = paramProcessViewModelState;
    synchronized (this)
    {
      this.dirtyFlags |= 2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirty;
    synchronized (this)
    {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    float f = 0.0F;
    ExploreState localExploreState = this.exploreState;
    BaseViewModel.ProcessViewModelState localProcessViewModelState = this.processState;
    // 5 = explore state changed (1) or everything invalidated (4)
    long stateDirty = dirty & 5L;
    if (stateDirty != 0L)
    {
      boolean isExplore = localExploreState == ExploreState.Explore;
      if (stateDirty != 0L) {
        dirty |= isExplore ? 16L : 8L;
      }
      Resources resources;
      int dimenId;
      // Example: when exploreState equals Explore, both paddings take the dimension with the first
      // ID; with any other value, including null, they take the second.
      if (isExplore)
      {
        resources = this.recyclerView.getResources();
        dimenId = 2131165432;
      }
      else
      {
        resources = this.recyclerView.getResources();
        dimenId = 2131165407;
      }
      f = resources.getDimension(dimenId);
    }
    // 6 = process state changed (2) or everything invalidated (4)
    long processDirty = 6L & dirty;
    // This check matches the one that computed f, so the padding is never set from the 0 default.
    if ((dirty & 5L) != 0L)
    {
      ViewBindingAdapter.setPaddingStart(this.recyclerView, f);
      ViewBindingAdapter.setPaddingEnd(this.recyclerView, f);
    }
    if (processDirty != 0L) {
      // Called with the current processState, which may be null, whenever bit 2 or bit 4 was set.
      ProcessStateMapper.applyProcessState(this.statesView, localProcessViewModelState);
    }
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
}

package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldarel.android.ui.common.BaseViewModel;
import com.caldarel.android.ui.widget.ProcessStateMapper;
import com.caldarel.android.ui.widget.RecyclerViewExt;
import com.caldarel.android.ui.widget.StatesView;
import com.caldarel.android.ui.widget.TabLayout;

import com.caldarel.android.ui.widget.RefreshStateAdapter;

public class ListScreenDataBinding extends ListScreenBinding2 {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Only the list is located through this id mapping; it lands at index 4, which the
		// constructor passes as list.
		sViewsWithIds.put(2131362423, 4);
	}

	private long dirtyFlags = -1L;

	public ListScreenDataBinding(DataBindingComponent bindingComponent,
			View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private ListScreenDataBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
				, (ConstraintLayout) bindings[0]
				, (RecyclerViewExt) bindings[4]
				, (SwipeRefreshLayout) bindings[2]
				, (StatesView) bindings[3]
				, (TabLayout) bindings[1]
				);
		this.container.setTag(null);
		this.refresh.setTag(null);
		this.states.setTag(null);
		this.tabs.setTag(null);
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
			// Bits: 0x1 state, 0x2 loading, 0x4 set by invalidateAll; 0x8 and 0x10 are set in executeBindings after the
			// loading value is read.
			dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
		switch (localFieldId) {
			default:
				return false;
		}
	}
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (24 == variableId) {
			setState((BaseViewModel.ProcessViewModelState) variable);
		}
		else if (17 == variableId) {
			setLoading((Boolean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setLoading(Boolean Loading) {
		this.loading = Loading;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(17);
		super.requestRebind();
	}
	@Override
	public void setState(BaseViewModel.ProcessViewModelState State) {
		this.state = State;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(24);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Flags are copied and cleared under the lock, so setters running during executeBindings set bits in the
		// cleared field rather than in the copy.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		BaseViewModel.ProcessViewModelState state = this.state;
		Boolean loading = this.loading;
		int loadingViewVISIBLEViewGONE = 0;

		// Mask 0x6 means the tabs are updated when loading changed or after invalidateAll.
		if ((dirtyFlags & 0x6L) != 0) {

			boolean LoadingBoolean2 = false;

			LoadingBoolean2 = ViewDataBinding.safeUnbox(loading);
			if ((dirtyFlags & 0x6L) != 0) {
				{
					dirtyFlags |= (LoadingBoolean2) ? 0x10L : 0x8L;
				}
			}

			// Visibility is inverted: the tabs are hidden while loading is true and shown
			// otherwise. For example, loading true gives GONE.
			loadingViewVISIBLEViewGONE = (LoadingBoolean2) ? android.view.View.GONE : android.view.View.VISIBLE;
		}
		// A state change (0x1) or invalidateAll (0x4) pushes state to both refresh and states; a null state is
		// passed through as is.
		if ((dirtyFlags & 0x5L) != 0) {
			RefreshStateAdapter.applyRefreshState(this.refresh, (state), false);
			ProcessStateMapper.applyProcessState(this.states, (state));
		}
		if ((dirtyFlags & 0x6L) != 0) {
			this.tabs.setVisibility(loadingViewVISIBLEViewGONE);
		}
	}
}

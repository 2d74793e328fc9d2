package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.R;

/**
 * Binds the process state to the progress button. The included toolbarComponent is a nested binding that is
 * invalidated and executed together with this one.
 */
public class ContentProcessBinding extends ProcessStateBinding  {

    private final ConstraintLayout container;

    public ContentProcessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentProcessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because field 0 is the toolbarComponent binding, which is observed for
        // changes.
        super(bindingComponent, root, 1
            , (com.caldarel.android.ui.widget.button.ProgressButton) bindings[1]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (BaseToolbarBinding) bindings[2]
            );
        this.progressButton.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        // Registers the toolbarComponent as a child, so its changes arrive in onFieldChange as field 0.
        setContainedBinding(toolbarComponent);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Slot 2 is filled by including component_toolbar under slot 0. Slots 3 and 4 are the scroll
     * view and the title, found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"component_toolbar"}, new int[] {2}, new int[] {2131558467});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.text, 4);
    }
    private long mDirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbarComponent bindings count as pending here too.
        if (toolbarComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 means invalidate all. Like 0x4 (process state), it matches the 0xc mask in
            // executeBindings. The toolbarComponent bit 0x1 is not part of that mask.
            mDirtyFlags = 0x8L;
        }
        // The toolbarComponent keeps its own flags, so it is invalidated separately.
        toolbarComponent.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
        case 0 :
            return onToolbarChanged((BaseToolbarBinding) variable, variableId);
        }
        return false;
    }
    private boolean onToolbarChanged(BaseToolbarBinding object, int fieldId) {
        // Only field id 0 sets the toolbarComponent bit; any other property id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldarel.android.ui.common.BaseViewModel.ProcessViewModelState processState = this.processState;

        // The mask 0xc means the process state changed (0x4) or everything was invalidated (0x8).
        // A change to the toolbarComponent alone skips bindState.
        if ((dirtyFlags & 0xcL) != 0) {
            com.caldarel.android.ui.widget.button.ButtonBindingAdapter.bindState(this.progressButton, processState);
        }
        // The toolbarComponent bindings run on every pass, whichever flags were set.
        ViewDataBinding.executeBindingsOn(toolbarComponent);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 is the loading id and 24 is the processState id; any other id returns false.
        if (11 == variableId) {
                        setLoading((java.lang.Boolean) variable);
        }
        else      if (24 == variableId) {
                        setProcessState((com.caldarel.android.ui.common.BaseViewModel.ProcessViewModelState) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Only stores the value. It sets no flag and schedules no rebind, and this class never reads
     * loading.
     */
    public void setLoading(java.lang.Boolean mloading) {
        this.loading = mloading;
    }
    @Override
    public void setProcessState(com.caldarel.android.ui.common.BaseViewModel.ProcessViewModelState mprocessState) {
        this.processState = mprocessState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }


}

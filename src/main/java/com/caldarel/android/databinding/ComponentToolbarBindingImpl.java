/*
 * Binds a ToolbarClickListener onto the toolbar view. setClickListener or setVariable stores the
 * listener and raises a dirty bit. executeBindings then wraps the listener in a reusable
 * OnClickListenerImpl and installs it, or removes the click listener when none is set.
 */
package com.caldarel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.common.ToolbarClickListener;
import com.google.android.material.appbar.AppBarLayout;

public class ComponentToolbarBindingImpl extends ComponentToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created the first time a listener is bound and reused afterwards, so each rebind does not
     * allocate a new one.
     */
    private OnClickListenerImpl mClickListenerImpl;
    private long mDirtyFlags = -1L;

    public ComponentToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ComponentToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[0]
            , (Toolbar) bindings[1]
            );
        this.appBar.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll(); // initialize bindings
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full refresh and bit 0x1 the click listener; executeBindings reacts
            // to either, since it tests mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 25 is the only one routed to setClickListener; any other id returns false.
        if (25 == variableId) {
            setClickListener((ToolbarClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(ToolbarClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of id 25, then schedules executeBindings.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change made while binding schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarClickListener clickListener = this.clickListener;
        View.OnClickListener androidViewViewOnClickListenerClickListenerOnNavigateClick = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener leaves the local value null, so the toolbar's click listener is
            // removed.
            if (clickListener != null) {
                // read clickListener::onNavigateClick
                androidViewViewOnClickListenerClickListenerOnNavigateClick = (((mClickListenerImpl == null) ? (mClickListenerImpl = new OnClickListenerImpl()) : mClickListenerImpl).setValue(clickListener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Clicks anywhere on the toolbar view, not just its navigation icon, reach
            // onNavigateClick.
            this.toolbar.setOnClickListener(androidViewViewOnClickListenerClickListenerOnNavigateClick);
        }
    }
    /**
     * Forwards a view click to ToolbarClickListener.onNavigateClick on whatever listener it
     * currently holds.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ToolbarClickListener value;
        public OnClickListenerImpl setValue(ToolbarClickListener value) {
            this.value = value;
            // Returns null for a null value, so the caller installs no listener.
            return value == null ? null : this;        }
        @Override
        public void onClick(View view) {
            this.value.onNavigateClick(view);
        }
    }
}

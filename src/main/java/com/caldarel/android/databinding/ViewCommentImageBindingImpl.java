/*
 * Concrete binding for the comment image layout, with no variables or observed fields. Two mapped
 * views go to the base fields, and the dirty flag set by invalidateAll is cleared when
 * executeBindings runs.
 */
package com.caldarel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewCommentImageBindingImpl extends ViewCommentImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;
    public ViewCommentImageBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots,
                ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    /**
     * Sets the flag and asks the framework to schedule executeBindings. The constructor calls this
     * so each new binding starts with a pending bind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    /**
     * Reports any variable as set without keeping it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Slot 1 becomes image and slot 0 becomes secondaryImage, so secondaryImage is the view that
     * mapBindings placed first.
     */
    private ViewCommentImageBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[0]
            );
        this.image.setTag(null);
        this.secondaryImage.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }
}

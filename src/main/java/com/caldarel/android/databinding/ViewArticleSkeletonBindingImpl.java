/*
 * Data-binding implementation for a skeleton placeholder layout made of a root group and eight
 * placeholder views, with no bound variables. The static table tells mapBindings which ids to
 * collect into a nine-slot array. The private constructor passes those slots to the superclass and
 * schedules a first bind, and the dirty-flag methods only track whether that bind is still
 * pending.
 */
package com.caldarel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.R;

import io.rmiri.skeleton.SkeletonView;
import io.rmiri.skeleton.SkeletonViewGroup;

public class ViewArticleSkeletonBindingImpl extends app.binding.SkeletonDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Child views looked up by id, mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362456, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(2131362566, 3);
        sViewsWithIds.put(2131362567, 4);
        sViewsWithIds.put(2131362568, 5);
        sViewsWithIds.put(2131362569, 6);
        sViewsWithIds.put(2131362570, 7);
        sViewsWithIds.put(R.id.content, 8);
    }

    /**
     * Starts at -1 so a new binding reports pending work before its first executeBindings. With
     * nothing bound, any nonzero value simply means dirty.
     */
    private long mDirtyFlags = -1;
    public ViewArticleSkeletonBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots,
                ViewDataBinding.mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Nothing is bound here, so running the bindings only clears the flag, under the same lock
     * that hasPendingBindings reads.
     */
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
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    /**
     * Reports every variable id as handled without storing the value.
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
     * Slot 8 is passed first and slot 2 last, so the superclass's parameter order, not the table's
     * index order, decides which view lands in which field.
     */
    private ViewArticleSkeletonBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (SkeletonView) bindings[8]
            , (SkeletonView) bindings[1]
            , (SkeletonViewGroup) bindings[0]
            , (SkeletonView) bindings[3]
            , (SkeletonView) bindings[4]
            , (SkeletonView) bindings[5]
            , (SkeletonView) bindings[6]
            , (SkeletonView) bindings[7]
            , (SkeletonView) bindings[2]
            );
        // Clears the tag that mapBindings used to find this view, then records the binding on the
        // roots and marks everything dirty so an initial bind is requested.
        this.skeletonGroup.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }
}

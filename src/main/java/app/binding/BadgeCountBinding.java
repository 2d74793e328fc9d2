/*
 * Binds one optional Integer to an image view inside a root ConstraintLayout. setBadgeCount, or
 * setVariable with id 18, stores the value, marks dirty bit 0 and requests a rebind.
 * executeBindings later clears the flags under the lock and hands the unboxed value to
 * ImageBindingAdapter.setImageRes. The constructor maps two view slots, clears their tags and
 * forces a first full bind through invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.widget.ImageBindingAdapter;

public class BadgeCountBinding extends SingleImageBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseIds = null;
    // views
    @Nullable
    private final ConstraintLayout rootLayout;

    public BadgeCountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: slot 0 is the root ConstraintLayout and slot 1 is the
        // ImageView handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sparseIds));
    }
    private BadgeCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // bit 0 marks a changed variable, bit 1 forces a full rebind
    private long dirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setter called during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer position = this.position;
        int integerProcessWhenNonNull = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox maps null to 0, so setBadgeCount(null) followed by a bind calls
            // setImageRes(icon, 0).
            integerProcessWhenNonNull = ViewDataBinding.safeUnbox(position);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.setImageRes(this.icon, integerProcessWhenNonNull);
        }
    }

    public void setBadgeCount(@Nullable Integer badgeCount) {
        this.position = badgeCount;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            // A non-Integer value throws ClassCastException here, and any other id returns false
            // so the caller sees it was not handled.
            setBadgeCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

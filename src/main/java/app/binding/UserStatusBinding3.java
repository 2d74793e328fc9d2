/*
 * Data binding that shows a user's status as text. setStatus stores the UserStatus, raises a dirty
 * bit and requests a rebind. executeBindings then picks one of two string resources for nameView,
 * depending on whether the status is blocked. The other mapped views are only looked up and passed
 * to the superclass constructor; no expression here touches them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldarel.android.core.model.UserStatus;
import com.caldarel.android.ui.widget.RoundPlaceholderView;

public class UserStatusBinding3 extends UserStatusBinding2  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    static {
        // Eleven untagged views map to slots 2 to 12; slot 0 is the root and slot 1 the tagged
        // nameView.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362027, 2);
        viewIdMap.put(2131362824, 3);
        viewIdMap.put(com.caldarel.android.R.id.text2, 4);
        viewIdMap.put(2131362776, 5);
        viewIdMap.put(2131362777, 6);
        viewIdMap.put(2131362778, 7);
        viewIdMap.put(2131362779, 8);
        viewIdMap.put(2131362780, 9);
        viewIdMap.put(2131362781, 10);
        viewIdMap.put(2131362782, 11);
        viewIdMap.put(2131362347, 12);
    }
    private final ConstraintLayout rootLayout;

    public UserStatusBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }
    private UserStatusBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no child object is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (RoundPlaceholderView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[12]
            , (ImageView) bindings[5]
            , (View) bindings[6]
            , (ImageView) bindings[7]
            , (View) bindings[8]
            , (ImageView) bindings[9]
            , (View) bindings[10]
            , (ImageView) bindings[11]
            , (RoundPlaceholderView) bindings[3]
            , (RoundPlaceholderView) bindings[4]
            );
        this.nameView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Returning from inside the lock still releases it, and the value is read while
                // the lock is held.
                return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full refresh. Mask 0x3 in executeBindings includes it, so a refresh
            // recomputes the text even when no status was ever set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setStatus((UserStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(UserStatus Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x1 marks the status; property 26 is announced to observers before the rebind is
            // scheduled.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserStatus status = this.mStatus;

        if ((dirtyFlags & 0x3L) != 0) {

            // Compared by reference to the Blocked constant, so a null status counts as not
            // blocked. Example: setStatus(null) leaves the flags at 0x1, mask 0x3 matches, and
            // nameView gets the non-blocked string.
            final boolean statusBlocked0 = (status == UserStatus.Blocked);
            if((dirtyFlags & 0x3L) != 0) {
                if(statusBlocked0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // blocked users get a different status text resource
            final String nameViewAndroidTextStatusBlockedRString0 = statusBlocked0 ? nameView.getResources().getString(2131952126) : nameView.getResources().getString(2131952169);
            // Example: setStatus(UserStatus.Blocked) leaves the flags at 0x1, so on the next pass
            // nameView shows the blocked string.
            if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.nameView, nameViewAndroidTextStatusBlockedRString0);
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}

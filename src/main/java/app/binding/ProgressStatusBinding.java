/*
 * Binds three values onto a status layout: an in-progress flag, a large-title flag and an error
 * message. Each setter stores its value in a StatusBinding field, sets one dirty bit and requests
 * a rebind. executeBindings takes and clears the bits and updates only the views whose bit, or the
 * invalidate-all bit, is set. The in-progress flag goes to btnPositive and disables btnNegative,
 * input and reason; the large-title flag shows or hides both spacers; the message shows in
 * messageText or hides it.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldarel.android.ui.widget.button.ProgressButton;
import com.caldarel.android.R;
import com.google.android.material.textfield.TextInputEditText;


public class ProgressStatusBinding extends StatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Four views are found by id into slots 8 to 11; slots 0 to 7 are the views whose tags the
        // constructor clears.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.image, 8);
        viewsWithIds.put(R.id.title, 9);
        viewsWithIds.put(R.id.message, 10);
        viewsWithIds.put(2131362383, 11);
    }

    public ProgressStatusBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private ProgressStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must stay paired with its parameter: container is slot 0, spacerBottom 1,
        // messageText 2, reason 3, input 4, btnPositive 5, btnNegative 6, spacerTop 7.
        super(bindingComponent, root, 0
            , (Space) bindings[7]
            , (TextView) bindings[6]
            , (ProgressButton) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[8]
            , (TextInputEditText) bindings[4]
            , (Barrier) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (Space) bindings[1]
            );
        // Only the eight tag-located views are cleared; ivIcon, title, message and barrier were
        // found by id.
        this.btnNegative.setTag(null);
        this.container.setTag(null);
        this.messageText.setTag(null);
        this.btnPositive.setTag(null);
        this.spacerBottom.setTag(null);
        this.spacerTop.setTag(null);
        this.reason.setTag(null);
        this.input.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because each mask in executeBindings (0x9, 0xa, 0xc)
                // includes it, so all three groups of views update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 11, 10 and 6 go to setInProgress, setLargeTitle and setErrorMessage; a value of the
        // wrong type throws ClassCastException, null is accepted, and any other id returns false.
        if (11 == variableId) {
            setInProgress((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setLargeTitle((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setErrorMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The setters share one order: store the field, set the bit under the lock, notify the
     * property id, request a rebind; the bits are 0x4 for the message, 0x2 for the large title and
     * 0x1 for in progress.
     */
    @Override
    public void setErrorMessage(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setLargeTitle(@Nullable java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setInProgress(@Nullable java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        java.lang.Boolean visible = this.visible;
        java.lang.String text = this.text;
        int VISIBLEGONE = 0;
        boolean androidEnabledEnabledNotNull = false;
        boolean visibleForVisibleGoneVISIBLEVISIBLE = false;
        boolean androidEnabledEnabledNotNullNot = false;
        boolean androidTextIsEmptyText = false;
        int ViewViewVISIBLEGONEVISIBLEGONE = 0;

        if ((dirtyFlags & 0x9L) != 0) {
        // safeUnbox turns null into false. With enabled null, the progress button shows its text
        // and the three text views are enabled.
        androidEnabledEnabledNotNull = safeUnbox(enabled);
        if((dirtyFlags & 0x9L) != 0) {
            if(androidEnabledEnabledNotNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x9L) != 0) {
            // The text views get the opposite of enabled. For example, enabled true disables
            // btnNegative, input and reason.
            androidEnabledEnabledNotNullNot = !androidEnabledEnabledNotNull;
        }
        }

        if ((dirtyFlags & 0xaL) != 0) {

                // safeUnbox maps null to false, so a null large-title value hides the spacers just
                // as false does.
                visibleForVisibleGoneVISIBLEVISIBLE = safeUnbox(visible);
                if((dirtyFlags & 0xaL) != 0) {
                    if(visibleForVisibleGoneVISIBLEVISIBLE) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // For example, true gives View.VISIBLE for both spacers; false or null gives
                    // View.GONE, which also removes their space from the layout.
                    VISIBLEGONE = ((visibleForVisibleGoneVISIBLEVISIBLE) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0xcL) != 0) {


                // TextUtils.isEmpty is true for null and for "", so either hides messageText,
                // while "Failed" is set as its text and shown.
                androidTextIsEmptyText = TextUtils.isEmpty(text);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidTextIsEmptyText) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                ViewViewVISIBLEGONEVISIBLEGONE = ((androidTextIsEmptyText) ? (View.GONE) : (View.VISIBLE));
        }
        // Each group of views is written only under its own mask, so a lone setErrorMessage call
        // (0x4) touches messageText and leaves the spacers and buttons alone.
        if ((dirtyFlags & 0xaL) != 0) {

            this.spacerTop.setVisibility(VISIBLEGONE);
            this.spacerBottom.setVisibility(VISIBLEGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.btnNegative.setEnabled(androidEnabledEnabledNotNullNot);
            com.caldarel.android.ui.widget.button.ButtonBindingAdapter.setInProgress(this.btnPositive, androidEnabledEnabledNotNull);
            this.input.setEnabled(androidEnabledEnabledNotNullNot);
            this.reason.setEnabled(androidEnabledEnabledNotNullNot);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The text is set before visibility even when empty, so a null message also clears any
            // earlier text from the hidden view.
            TextViewBindingAdapter.setText(this.messageText, text);
            this.messageText.setVisibility(ViewViewVISIBLEGONEVISIBLEGONE);
        }
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): visible
        flag 2 (0x4L): text
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): text is not empty
        flag 5 (0x20L): text is empty
        flag 6 (0x40L): enabled is false
        flag 7 (0x80L): enabled is true
        flag 8 (0x100L): visible is false
        flag 9 (0x200L): visible is true
    flag mapping end*/
}

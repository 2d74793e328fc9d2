/*
 * Binds a user status layout from two variables, premium and processState, plus an included
 * toolbar binding. The constructor maps nine slots, registers the include as a contained binding
 * and forces a full first pass. Setters and include changes set dirty bits, and executeBindings
 * reads them once to choose drawables and strings by premium, pass processState to the states view
 * and then execute the include.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.common.BaseViewModel.ProcessViewModelState;
import com.caldarel.android.ui.widget.ProcessStateMapper;
import com.caldarel.android.ui.widget.StatesView;
import com.caldarel.android.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Binds the user status screen. Premium selects the badge, avatar, bio and name resources, and
 * processState drives the states view. It also contains an included toolbarComponent binding.
 */
public class UserStatusBinding extends UserInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sparseIds;
    static {
        // IncludedLayouts is sized for the same nine slots that are passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(9);
        // The included toolbarComponent layout sits under root slot 0 and fills binding slot 6.
        includes.setIncludes(0, new String[] {"component_toolbar"}, new int[] {6}, new int[] {2131558467});
        sparseIds = new SparseIntArray();
        // Two untagged views are found by id: one goes to slot 7 and R.id.content to slot 8, which
        // the constructor casts to TextView and Group.
        sparseIds.put(2131362068, 7);
        sparseIds.put(R.id.content, 8);
    }
    // views
    @Nullable
    private final ConstraintLayout rootLayout;

    public UserStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots: 0-6 are tagged views and the toolbarComponent, and 7-8 are found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, sparseIds));
    }
    private UserStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field: the toolbarComponent binding, observed as field 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            , (Group) bindings[8]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (StatesView) bindings[5]
            , (TextView) bindings[3]
            , (BaseToolbarBinding) bindings[6]
            );
        // Tags that mapBindings used to locate these views are cleared once the views are held in
        // fields.
        this.avatar.setTag(null);
        this.subtitleText.setTag(null);
        this.badge.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statesView.setTag(null);
        this.nameText.setTag(null);
        // Registering the include as local field 0 is what routes its property changes into
        // onFieldChange.
        setContainedBinding(toolbarComponent);
        setRootTag(root);
        // Replaces the initial -1 with only bit 3, so the first pass sets every view.
        invalidateAll();
    }

    // bit 0 marks a toolbarComponent change, bits 1-2 changed variables, bit 3 forces a full rebind
    private long dirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under its lock; the include is asked only when they
        // are clear.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbarComponent also counts as pending work here.
        if (toolbarComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        // The toolbarComponent is invalidated too, so a full rebind reaches it.
        toolbarComponent.invalidateAll();
        requestRebind();
    }

    /**
     * Returning true tells ViewDataBinding the change matters, which leads to a rebind request.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((BaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * The parameter named Toolbar is not read; only fieldId decides the result.
     */
    private boolean onChangeToolbar(BaseToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 from the toolbarComponent sets bit 0; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so setters called during this pass set bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean premium = this.premium;
        ProcessViewModelState processState = this.processState;
        Drawable avatarDrawable = null;
        Drawable badgeDrawable;
        String bioText;
        String userNameText;

        // Mask 0xA is premium (bit 1) or bit 3. A toolbarComponent change (bit 0) alone leaves these views
        // untouched.
        if ((dirtyFlags & 0xAL) != 0) {
            // A null premium unboxes to false, so it selects the same resources as false.
            boolean historyToolbar = ViewDataBinding.safeUnbox(premium);
            if ((dirtyFlags & 0xAL) != 0) {
                if(historyToolbar) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }
            // Each view gets one of two fixed resources chosen by premium; for example,
            // setPremium(true) sets bit 1, matches 0xA and picks the first id in each pair.
            badgeDrawable = AppCompatResources.getDrawable(badge.getContext(), historyToolbar ? 2131231270 : 2131231185);
            avatarDrawable = AppCompatResources.getDrawable(avatar.getContext(), historyToolbar ? 2131230991 : 2131230970);
            bioText = subtitleText.getResources().getString(historyToolbar ? 2131952278 : 2131952347);
            if(historyToolbar) {
                userNameText = nameText.getResources().getString(2131952003);
            } else {
                userNameText = nameText.getResources().getString(2131952348);
            }
        } else {
            // These nulls only satisfy definite assignment: this branch runs when 0xA is clear,
            // and the apply block below checks the same mask, so they never reach a view.
            badgeDrawable = null;
            userNameText = null;
            bioText = null;
        }

        if ((dirtyFlags & 0xAL) != 0) {
            ViewBindingAdapter.setBackground(this.avatar, avatarDrawable);
            TextViewBindingAdapter.setText(this.subtitleText, bioText);
            ViewBindingAdapter.setBackground(this.badge, badgeDrawable);
            TextViewBindingAdapter.setText(this.nameText, userNameText);
        }
        // Mask 0xC matches a processState change (bit 2) or a full rebind (bit 3); a null state is
        // passed through as is.
        if ((dirtyFlags & 0xCL) != 0) {
            ProcessStateMapper.applyProcessState(this.statesView, processState);
        }
        // The toolbarComponent rebinds on every pass, whatever the flags.
        ViewDataBinding.executeBindingsOn(this.toolbarComponent);
    }

    /**
     * Ids 16 and 24 route to the two setters. A wrongly typed value throws ClassCastException, and
     * any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setPremium((Boolean) variable);
        }
        else if (24 == variableId) {
            setProcessState((ProcessViewModelState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 1 under the lock, notifies id 16 and requests a rebind;
     * setProcessState follows the same pattern with bit 2 and id 24.
     */
    @Override
    public void setPremium(@Nullable Boolean premium) {
        this.premium = premium;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setProcessState(@Nullable ProcessViewModelState processState) {
        this.processState = processState;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
}

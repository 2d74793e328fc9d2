/*
 * Binds the profile screen from three variables: premium, processState and userStatus. Each setter
 * stores its value in an inherited field, sets its own dirty bit, notifies listeners and requests
 * a rebind. executeBindings reads the flags once and updates only the views whose inputs changed:
 * toolbar elevation from premium, the avatar and states view from processState, and the visibility
 * of the list, header and tabs from userStatus. A ViewStub placeholder is wrapped in a
 * ViewStubProxy, and once it has inflated, its binding is executed at the end of each pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.caldarel.android.core.model.UserStatus;
import com.caldarel.android.ui.common.BaseViewModel.ProcessViewModelState;
import com.caldarel.android.ui.screens.profile.user.ProfileHeaderView;
import com.caldarel.android.ui.widget.ProcessStateMapper;
import com.caldarel.android.ui.widget.RecyclerViewExt;
import com.caldarel.android.ui.widget.StatesView;
import com.caldarel.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;


public class ProfileFragmentBinding extends ProfileScreenBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseIds;
    static {
        // Untagged views are found by id and placed in slots 7 to 9: the coordinator, the app bar
        // and the ViewStub.
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.content, 7);
        sparseIds.put(2131361989, 8);
        sparseIds.put(2131362049, 9);
    }
    // views
    @Nullable
    private final ConstraintLayout rootLayout;

    public ProfileFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root layout, 1 to 6 are tagged views, and 7 to 9 come from
        // sparseIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, sparseIds));
    }
    private ProfileFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[8]
            , new ViewStubProxy((ViewStub) bindings[9])
            , (CoordinatorLayout) bindings[7]
            , (ImageView) bindings[6]
            , (RecyclerViewExt) bindings[4]
            , (ProfileHeaderView) bindings[2]
            , (StatesView) bindings[5]
            , (TabLayout) bindings[3]
            , (Toolbar) bindings[1]
            );
        // Links the stub proxy to this binding, so a binding created when the stub inflates
        // belongs to this one.
        this.placeholder.setContainingBinding(this);
        this.avatar.setTag(null);
        this.postsList.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.header.setTag(null);
        this.statesView.setTag(null);
        this.tabs.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Starts with only bit 3 set, so the first pass updates every view.
        invalidateAll();
    }

    // bits 0-2 mark changed variables, bit 3 forces a full rebind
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean premium = this.premium;
        float historyToolbarElevation = 0.0f;
        ProcessViewModelState processState = this.processState;
        UserStatus userStatus = this.userStatus;
        int avatarVisibility = 0;
        int contentVisibility = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            // A null premium unboxes to false and selects the second dimension resource.
            boolean historyToolbar = ViewDataBinding.safeUnbox(premium);
            if ((dirtyFlags & 0x9L) != 0) {
                if(historyToolbar) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if(historyToolbar) {
                // Elevation is read from one of two dimension resources and is applied only when
                // bit 0 or bit 3 is set.
                historyToolbarElevation = toolbar.getResources().getDimension(2131165422);
            } else {
                historyToolbarElevation = toolbar.getResources().getDimension(2131165411);
            }
        }

        // the error image is shown only for the error state
        if ((dirtyFlags & 0xAL) != 0) {
            boolean isError = processState == ProcessViewModelState.ERROR;
            if ((dirtyFlags & 0xAL) != 0) {
                if(isError) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            avatarVisibility = isError ? View.VISIBLE : View.GONE;
        }

        // the profile content is shown only for the default user status
        if ((dirtyFlags & 0xCL) != 0) {
            // A null status is not Default, so the list, header and tabs are hidden.
            boolean isDefault = userStatus == UserStatus.Default;
            if ((dirtyFlags & 0xCL) != 0) {
                if(isDefault) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            contentVisibility = isDefault ? View.VISIBLE : View.GONE;
        }

        // Values computed above are applied under the same masks, so a change to one variable
        // touches only its own views; for example, setUserStatus alone sets bit 2, which matches
        // 0xC but neither 0x9 nor 0xA.
        if ((dirtyFlags & 0xAL) != 0) {
            this.avatar.setVisibility(avatarVisibility);
            // The states view receives the raw processState, including null.
            ProcessStateMapper.applyProcessState(this.statesView, processState);
        }
        if ((dirtyFlags & 0xCL) != 0) {
            this.postsList.setVisibility(contentVisibility);
            this.header.setVisibility(contentVisibility);
            this.tabs.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.toolbar.setElevation(historyToolbarElevation);
        }
        // The stub's binding exists only after the stub has inflated; until then nothing is
        // executed for it.
        if (this.placeholder.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.placeholder.getBinding());
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 20, 24 and 26 route to the three setters. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        boolean variableSet = true;
        if (20 == variableId) {
            setPremium((Boolean) variable);
        }
        else if (24 == variableId) {
            setProcessState((ProcessViewModelState) variable);
        }
        else if (26 == variableId) {
            setUserStatus((UserStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPremium(@Nullable Boolean premium) {
        this.premium = premium;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setProcessState(@Nullable ProcessViewModelState processState) {
        this.processState = processState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setUserStatus(@Nullable UserStatus userStatus) {
        this.userStatus = userStatus;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

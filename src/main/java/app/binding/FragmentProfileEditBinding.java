/*
 * Binds the profile edit screen and its included toolbar from four variables: two Booleans, a
 * PhotoPickerListener and a ProcessViewModelState. Each setter stores its value, ORs in one dirty
 * bit, notifies the variable's id and requests a rebind. executeBindings takes and clears the bits
 * under the lock and updates only the views whose mask, the variable's bit plus the full-rebind
 * bit 0x20, matches. The listener drives three lazily created click adapters and the progress
 * button's handler. The value in flagOne drives the enabled and in-progress states, flagTwo drives
 * the progress button's enabled state, and processState drives the StatesView. The toolbar binding
 * is invalidated, checked for pending work and executed together with this one.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.common.BaseViewModel;
import com.caldarel.android.ui.screens.profile.edit.ProfileEditFragment;
import com.caldarel.android.ui.widget.ProcessStateMapper;
import com.caldarel.android.ui.widget.StatesView;
import com.caldarel.android.ui.widget.button.ProgressButton;
import com.caldarel.android.utils.ui.views.BlackTextButton;
import com.caldarel.android.R;
import com.google.android.material.textfield.TextInputEditText;

import com.caldarel.android.ui.widget.button.ButtonBindingAdapter;
import app.callback.ClickListener;

/**
 * Binds the profile edit layout: avatar, name input, cancel, save and progress buttons, a states
 * view, and an included toolbar held in toolbarComponent. It implements ClickHandler so that clicks on
 * the progress button come back through onClick.
 */
public class FragmentProfileEditBinding extends ProfileEditBinding implements ClickListener.ClickHandler {

    /**
     * There are 11 slots. Slot 0, the root, includes component_toolbar, and that include's binding
     * goes into slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"component_toolbar"}, new int[]{7}, new int[]{R.layout.component_toolbar});
        // These three views are found by id rather than by tag, and they land in slots 8, 9 and
        // 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.text, 9);
        sViewsWithIds.put(R.id.button_restore, 10);
    }
    private final ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener clickHandler;
    /**
     * The three adapters are created on the first pass that has a non-null listener and are reused
     * afterwards.
     */
    private FragmentProfileEditBinding.PrimaryClickListener primaryListener;
    private FragmentProfileEditBinding.SecondaryClickListener secondaryListener;
    private FragmentProfileEditBinding.TertiaryClickListener tertiaryListener;
    // Dirty bits: 0x1 toolbar, 0x2 flagOne, 0x4 listener, 0x8 flagTwo, 0x10 processState,
    // 0x20 full rebind, 0x40/0x80 flagOne false/true
    private long dirtyFlags = -1L;


    public FragmentProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Local field 0 is the toolbar include, which onFieldChange matches.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (BlackTextButton) bindings[4], (BlackTextButton) bindings[5], (ProgressButton) bindings[3], (ScrollView) bindings[8], (TextView) bindings[10], (TextInputEditText) bindings[2], (StatesView) bindings[6], (TextView) bindings[9]
                , (BaseToolbarBinding) bindings[7]);
        this.avatarImage.setTag(null);
        this.cancelButton.setTag(null);
        this.saveButton.setTag(null);
        this.progressButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameInput.setTag(null);
        this.statesView.setTag(null);
        setContainedBinding(this.toolbarComponent);
        setRootTag(root);
        // onClick ignores the id passed here, so this handler must stay the only one routed
        // through it.
        clickHandler = new ClickListener(this, 1);
        // This sets only 0x20, which every mask in executeBindings includes, so the first pass
        // binds all the views.
        invalidateAll();
    }

    /**
     * Stores its argument in flagOne, not flagTwo, and marks bit 0x2 under variable id 11.
     * setVariable routes id 11 here.
     */
    @Override
    public void setFlagTwo(Boolean flagOne) {
        this.flagOne = flagOne;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setListener(ProfileEditFragment.PhotoPickerListener listener) {
        this.listener = listener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Local field 0 is the toolbar include. A fieldId of 0 reports that all of its properties
     * changed, which sets bit 0x1 and accepts the change. Any other fieldId is ignored.
     */
    private boolean onChangeViewModel(BaseToolbarBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets the flags to the full-rebind bit alone and also invalidates the toolbar
            // binding, so both rebind on the next pass.
            dirtyFlags = 0x20L;
        }
        toolbarComponent.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BaseToolbarBinding) obj, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        ProfileEditFragment.PhotoPickerListener listener;
        Boolean flagOne;
        boolean flagOneEnable;
        Boolean flagTwo;
        final BaseViewModel.ProcessViewModelState processState;
        android.view.View.OnClickListener Listener3 = null;
        FragmentProfileEditBinding.TertiaryClickListener tertiary;
        FragmentProfileEditBinding.SecondaryClickListener secondary;
        FragmentProfileEditBinding.PrimaryClickListener primary;
        FragmentProfileEditBinding.SecondaryClickListener Listener2 = null;
        FragmentProfileEditBinding.PrimaryClickListener Listener1 = null;
        boolean flagTwoEnable;
        boolean flagOneDisable;

        // The flags are taken and zeroed together, so a setter that runs during this pass marks
        // its work for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        flagOne = this.flagOne;
        listener = this.listener;
        flagTwo = this.flagTwo;
        processState = this.processState;


        // 34 is 0x20 | 0x2. For example, setFlagTwo(true) gives flags of 0x2, so flagOneEnable is
        // true and flagOneDisable is false. A null value unboxes to false.
        if ((dirtyFlags & 34) != 0) {
            flagOneEnable = ViewDataBinding.safeUnbox(flagOne);
            if((dirtyFlags & 34) != 0) {
                if(flagOneEnable) {
                    dirtyFlags |= 128;
                }else {
                    dirtyFlags |= 64;
                }
            }
            flagOneDisable = !flagOneEnable;
        } else {
            flagOneEnable = false;
            flagOneDisable = false;
        }

        // 36 is 0x20 | 0x4. With a null listener the three Listener variables stay null, which
        // later clears the click listeners on the avatar, cancel and save views.
        if (((dirtyFlags & 36) != 0) && (listener != null)) {
            tertiary = this.tertiaryListener;
            if(tertiary == null) {
                tertiary = new FragmentProfileEditBinding.TertiaryClickListener();
                this.tertiaryListener = tertiary;
            }
            Listener3 = tertiary.bind(listener);

            secondary = this.secondaryListener;
            if(secondary == null) {
                secondary = new FragmentProfileEditBinding.SecondaryClickListener();
                this.secondaryListener = secondary;
            }
            Listener2 = secondary.bind(listener);

            primary = this.primaryListener;
            if(primary == null) {
                primary = new FragmentProfileEditBinding.PrimaryClickListener();
                this.primaryListener = primary;
            }
            Listener1 = primary.bind(listener);

        }

        // 40 is 0x20 | 0x8. safeUnbox turns a null flagTwo into false, which disables the progress
        // button.
        if ((dirtyFlags & 40) != 0) {
            flagTwoEnable = ViewDataBinding.safeUnbox(flagTwo);
        } else {
            flagTwoEnable = false;
        }


        if ((dirtyFlags & 34) != 0) {

            // While flagOne is true, the avatar and the name input are disabled and the progress
            // button shows its in-progress state.
            this.avatarImage.setEnabled(flagOneDisable);

            ButtonBindingAdapter.setInProgress(this.progressButton, flagOneEnable);

            this.nameInput.setEnabled(flagOneDisable);
        }

        if ((dirtyFlags & 36) != 0) {
            // Through the adapters bound above, avatar clicks reach onCameraClicked, cancel clicks
            // reach onRemoveClicked and save clicks reach onGalleryClicked.
            this.avatarImage.setOnClickListener(Listener1);
            this.cancelButton.setOnClickListener(Listener2);
            this.saveButton.setOnClickListener(Listener3);
        }

        if ((dirtyFlags & 40) != 0) {

            this.progressButton.setEnabled(flagTwoEnable);
        }

        // The progress button's handler never changes, so it is set only on a full rebind. Its
        // clicks arrive at onClick below through clickHandler.
        if((dirtyFlags & 32) != 0) {
            this.progressButton.setOnClickListener(this.clickHandler);
        }
        // 48 is 0x20 | 0x10, so processState is applied after setProcessState or a full rebind,
        // and it is passed on as it is, including null.
        if ((dirtyFlags & 48) != 0) {
            ProcessStateMapper.applyProcessState(this.statesView, processState);
        }

        // Runs the toolbar's own pending bindings at the end of every pass, whatever the flags
        // are.
        ViewDataBinding.executeBindingsOn(this.toolbarComponent);
    }


    @Override
    public void setProcessState(BaseViewModel.ProcessViewModelState processState) {
        this.processState = processState;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding has dirty bits or when the included toolbar has
        // pending bindings of its own.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if(toolbarComponent.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    // Click on the progress button: hands the name input to the listener
    @Override
    public final void onClick(int viewId, android.view.View view) {
        // The field is read once into a local, so the null check and the call see the same
        // listener. With no listener, the click does nothing.
        ProfileEditFragment.PhotoPickerListener listener = this.listener;
        if (listener != null) {
            listener.onFieldClicked(this.nameInput);
        }
    }

    @Override
    public void setFlagOne(Boolean flagTwo) {
        this.flagTwo = flagTwo;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int binding, Object value) {
        // Variable ids 11, 19, 1 and 24 map to setFlagTwo, setListener, setFlagOne and
        // setProcessState. Any other id returns false, and a value of the wrong type fails the
        // cast.
        boolean x = true;
        if (11 == binding) {
            setFlagTwo((Boolean) value);
        } else if (19 == binding) {
            setListener((ProfileEditFragment.PhotoPickerListener) value);
        } else if (1 == binding) {
            setFlagOne((Boolean) value);
        } else if (24 == binding ) {
            setProcessState((BaseViewModel.ProcessViewModelState) value);
        } else {
            x = false;
        }
        return x;
    }

    /**
     * Each of the three adapters stores the fragment and calls one of its methods on click. bind
     * returns null for a null fragment, which setOnClickListener accepts as clearing the view.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private ProfileEditFragment.PhotoPickerListener fragment;

        public FragmentProfileEditBinding.PrimaryClickListener bind(ProfileEditFragment.PhotoPickerListener fragment) {
            this.fragment = fragment;
            return ((fragment == null) ? null : this);
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.fragment.onCameraClicked(arg0);
        }
    }

    public static class SecondaryClickListener implements View.OnClickListener {
        private ProfileEditFragment.PhotoPickerListener fragment;

        public FragmentProfileEditBinding.SecondaryClickListener bind(ProfileEditFragment.PhotoPickerListener fragment) {
            this.fragment = fragment;
            return ((fragment == null) ? null : this);
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.fragment.onRemoveClicked(arg0);
        }
    }

    public static class TertiaryClickListener implements View.OnClickListener {
        private ProfileEditFragment.PhotoPickerListener fragment;

        public FragmentProfileEditBinding.TertiaryClickListener bind(ProfileEditFragment.PhotoPickerListener fragment) {
            this.fragment = fragment;
            return ((fragment == null) ? null : this);
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.fragment.onGalleryClicked(arg0);
        }
    }

}

/*
 * Data binding for a form with a name input, a progress save button and an included toolbar. Two
 * Boolean variables drive it: saveEnabled sets the button's enabled state, and loading puts the
 * button into progress and disables the name input. Setters raise bits in dirtyFlags and request a
 * rebind. executeBindings takes the bits, updates only the views whose bits are set, then runs the
 * toolbar's own pending bindings. The toolbar is also tracked as observable field 0, and
 * invalidateAll and hasPendingBindings cover it too.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.R;

public class LoginFormBinding2 extends ProgressFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        // Declares one include inside the root in slot 0: the toolbar layout fills slot 3 of the
        // six-slot bindings array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0,
                new String[] {"component_toolbar"},
                new int[] {3},
                new int[] {2131558467});
        VIEWS_BY_ID = new SparseIntArray();
        // Slots 4 and 5 hold views found by ID; they become the two TextViews passed to the base
        // class.
        VIEWS_BY_ID.put(R.id.text, 4);
        VIEWS_BY_ID.put(2131362247, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public LoginFormBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_BY_ID));
    }

    private LoginFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included toolbar binding, which
        // onFieldChange routes to onChangeToolbar.
        super(bindingComponent, root, 1
              , (com.caldarel.android.ui.widget.button.ProgressButton) bindings[2]
              , (com.google.android.material.textfield.TextInputEditText) bindings[1]
              , (android.widget.TextView) bindings[5]
              , (android.widget.TextView) bindings[4]
              , (BaseToolbarBinding) bindings[3]
            );
        this.nameInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveButton.setTag(null);
        // Links the toolbar binding to this one as its containing binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    // a change notification from the included toolbar marks it dirty
    private boolean onChangeToolbar(BaseToolbarBinding toolbarBinding, int fieldId) {
        // Only field ID 0 counts; any other ID returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 records a toolbar change until the next pass clears the flags.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x8 is the full-refresh bit, which both masks used by executeBindings
                    // include.
                    dirtyFlags = 0x8L;
        }
        // The toolbar is refreshed too, so a full invalidate reaches every part of the form.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for the whole form.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((BaseToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // ID 1 routes to setSaveEnabled and ID 11 routes to setLoading; other IDs return false,
        // and a non-Boolean value fails the cast.
        if (1 == variableId) {
            setSaveEnabled((java.lang.Boolean) variable);
        }
        else if (11 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSaveEnabled(@Nullable Boolean SaveEnabled) {
        this.mSaveEnabled = SaveEnabled;
        synchronized (this) {
            // 0x2 marks a saveEnabled change.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized (this) {
            // 0x4 marks a loading change.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field saveEnabled
        java.lang.Boolean SaveEnabled = this.mSaveEnabled;
        // field loading
        java.lang.Boolean Loading = this.mLoading;
        boolean loadingIsInTextBoolean = false;
        boolean saveButtonEnabled = false;

        // 0xa is 0x2 or 0x8, so the enabled state is recomputed when saveEnabled changed or on a
        // full refresh; safeUnbox turns null into false, so a null saveEnabled disables the
        // button.
        if ((dirtyFlags & 0xaL) != 0) {
            saveButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(SaveEnabled);
        }
        // 0xc is 0x4 or 0x8; a null loading unboxes to false.
        if ((dirtyFlags & 0xcL) != 0) {

                    loadingIsInTextBoolean = androidx.databinding.ViewDataBinding.safeUnbox(Loading);
            if((dirtyFlags & 0xcL) != 0) {
                if(loadingIsInTextBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        boolean loadingIsInTextInputNameIn = false;
        if ((dirtyFlags & 0xcL) != 0) {
            // The name input takes the opposite of loading: true gives a disabled input, and false
            // or null gives an enabled one.
            loadingIsInTextInputNameIn = loadingIsInTextBoolean ? false : true;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.saveButton.setEnabled(saveButtonEnabled);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: loading true with saveEnabled true leaves the button enabled but in its
            // progress state, and the input disabled.
            com.caldarel.android.ui.widget.button.ButtonBindingAdapter.setInProgress(this.saveButton, loadingIsInTextBoolean);
            this.nameInput.setEnabled(loadingIsInTextInputNameIn);
        }
        // Runs the toolbar's pending bindings after this class's own updates, on every pass.
        executeBindingsOn(toolbar);
    }
}

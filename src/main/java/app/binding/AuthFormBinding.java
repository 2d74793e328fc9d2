/*
 * Data binding for a sign-in form with email and password inputs, a login button and an included
 * toolbar. Two Boolean inputs, set through setSubmitEnabled and setLoading or through setVariable,
 * each raise a bit in dirtyFlags and schedule a rebind. executeBindings later takes and clears the
 * bits under the lock and touches only the views whose inputs changed. Invalidation, pending state
 * and execution are also forwarded to the nested toolbar binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.authorization.AuthComponentView;
import com.caldarel.android.ui.widget.button.ProgressButton;
import com.caldarel.android.utils.ui.views.BlackTextButton;
import com.google.android.material.textfield.TextInputEditText;

import com.caldarel.android.ui.widget.button.ButtonBindingAdapter;

public class AuthFormBinding extends AuthFormBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdMap;
    static {
        // The array has 13 slots. Slot 4 holds the included toolbar layout, bound as
        // toolbarComponent.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(0,
            new String[] {"component_toolbar"},
            new int[] {4},
            new int[] {2131558467});
        // Maps view IDs that carry no layout tag to binding slots 5 to 12; slots 0 to 3 are the
        // tagged views that mapBindings finds itself.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.caldarel.android.R.id.content, 5);
        viewIdMap.put(2131362824, 6);
        viewIdMap.put(com.caldarel.android.R.id.text2, 7);
        viewIdMap.put(2131362734, 8);
        viewIdMap.put(2131362826, 9);
        viewIdMap.put(2131362247, 10);
        viewIdMap.put(2131362095, 11);
        viewIdMap.put(2131362075, 12);
    }

    public AuthFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 13-element array, whose indices the
        // private constructor casts to concrete view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }
    private AuthFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed child, the toolbar binding, which reaches
        // onFieldChange as local field 0.
        super(bindingComponent, root, 1
            , (BlackTextButton) bindings[12]
            , (ProgressButton) bindings[3]
            , (BlackTextButton) bindings[11]
            , (ConstraintLayout) bindings[5]
            , (TextInputEditText) bindings[1]
            , (TextView) bindings[10]
            , (TextInputEditText) bindings[2]
            , (LinearLayout) bindings[0]
            , (AuthComponentView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (BaseToolbarBinding) bindings[4]
            );
        // The tags are needed only while mapBindings locates these views, so they are cleared
        // afterwards.
        this.loginButton.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.rootLayout.setTag(null);
        // Registers the included toolbar binding as a child of this one.
        setContainedBinding(this.toolbarComponent);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags is read and written only while holding this object's lock.
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        // Pending work in the nested toolbar also counts, so a caller that flushes this binding
        // does not miss toolbar changes.
        if (toolbarComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing resets the flags to the single 0x8 bit. Both masks in
            // executeBindings include that bit, so a full refresh updates every bound view.
            dirtyFlags = 0x8L;
        }
        toolbarComponent.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable ID returns false, which tells the caller this binding does not hold
        // that variable.
        if (1 == variableId) {
            setSubmitEnabled((Boolean) variable);
        }
        else if (11 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubmitEnabled(Boolean FormEnabled) {
        // Bit 0x2 marks the enabled flag; requestRebind schedules executeBindings to apply it
        // later.
        this.formEnabled = FormEnabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLoading(Boolean ErrorVisible) {
        // The value is stored in errorVisible and marked with bit 0x4. In executeBindings it
        // drives the button's progress state and disables both inputs.
        this.errorVisible = ErrorVisible;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((BaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change of the toolbar marks bit 0x1. A change to any single toolbar
     * property returns false and marks nothing here.
     */
    private boolean onChangeToolbar(BaseToolbarBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of every property
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and clearing it under the lock means a setter that runs during this
        // pass sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean formEnabled = this.formEnabled;
        Boolean errorVisible = this.errorVisible;

        // Mask 0xa combines the enabled bit 0x2 with the full-refresh bit 0x8, and safeUnbox turns
        // a null Boolean into false. Example: after setSubmitEnabled(null) the flags are 0x2, so
        // the login button is disabled.
        final boolean formEnabledBoolean0 = (dirtyFlags & 0xaL) != 0 ? ViewDataBinding.safeUnbox(formEnabled) : false;

        final boolean errorVisibleBoolean0 = (dirtyFlags & 0xcL) != 0 ? ViewDataBinding.safeUnbox(errorVisible) : false;
        if ((dirtyFlags & 0xcL) != 0) {
            if (errorVisibleBoolean0) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // read !errorVisible

        final boolean passwordFieldEnabled = !errorVisibleBoolean0;
        if ((dirtyFlags & 0xaL) != 0) {

            this.loginButton.setEnabled(formEnabledBoolean0);
        }
        // Example: setLoading(true) leaves the flags at 0x4, which matches mask 0xc but not 0xa.
        // The button shows progress and both inputs are disabled, while the button's enabled state
        // is left as it was.
        if ((dirtyFlags & 0xcL) != 0) {

            ButtonBindingAdapter.setInProgress(this.loginButton, errorVisibleBoolean0);
            this.emailInput.setEnabled(passwordFieldEnabled);
            this.passwordInput.setEnabled(passwordFieldEnabled);
        }
        // Runs the nested toolbar binding's pending work in the same pass, after this binding's
        // own views.
        ViewDataBinding.executeBindingsOn(this.toolbarComponent);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}

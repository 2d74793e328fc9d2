/*
 * Maps a web view, a states view and an included toolbar into the WebStateBinding fields and keeps
 * two dirty bits. Bit 0 is set when local field 0 reports a change to its field 0, and bit 1 is
 * set by invalidateAll. There are no variables, and setVariable accepts any id. Every pass clears
 * the bits and then hands control to the contained emptyState binding, which invalidateAll and
 * hasPendingBindings also consult, so this class makes no view updates of its own.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class WebStatesBinding extends WebStateBinding {

    private static final IncludedLayouts INCLUDES;
    static {
        // Four slots: the component_toolbar include inside slot 0's layout becomes a child binding
        // in slot 1.
        INCLUDES = new IncludedLayouts(4);
        INCLUDES.setIncludes(0, 
            new String[] {"component_toolbar"},
            new int[] {1},
            new int[] {com.caldarel.android.R.layout.component_toolbar});
    }
    /**
     * The web view and the states view are found by id, in slots 2 and 3; slot 0 is the root
     * layout.
     */
    private static final SparseIntArray SPARSE_IDS;
    static {
        SPARSE_IDS = new SparseIntArray();
        SPARSE_IDS.put(com.caldarel.android.R.id.webView, 2);
        SPARSE_IDS.put(com.caldarel.android.R.id.states, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WebStatesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_IDS));
    }
    private WebStatesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, handled in onFieldChange as a BaseToolbarBinding.
        super(bindingComponent, root, 1
            , (com.caldarel.android.ui.widget.StatesView) bindings[3]
            , (BaseToolbarBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the child ties its pending work to this binding's invalidateAll,
        // hasPendingBindings and executeBindings.
        setContainedBinding(this.emptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set; executeBindings tests neither bit, so either one only marks a
                // pass as pending.
                dirtyFlags = 0x2L;
        }
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((BaseToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(BaseToolbarBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            // A change to field 0 sets bit 0 and returns true, asking for a rebind; other field
            // ids return false.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings; the snapshot above only serves to clear this
        // binding's flags.
        executeBindingsOn(emptyState);
    }
    // dirty flags; bit 0: toolbar, bit 1: full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}

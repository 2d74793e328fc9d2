/*
 * Data binding for a tab screen that declares no variables. The base class exposes the root, the
 * pager and the tab strip, and this class never changes their content. The dirty flag cycle still
 * runs, so the framework sees a pending bind after construction and none after executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.widget.HomeTabLayout;

public class HomeTabsBinding extends HomeTabsBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        // Maps two view IDs to binding slots 1 and 2, which the constructor casts to the tab
        // layout and the pager.
        VIEWS_BY_ID.put(2131362800, 1);
        VIEWS_BY_ID.put(2131362569, 2);
    }

    private long dirtyFlags = -1L;

    public HomeTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the tabs at 1 and the pager at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_BY_ID));
    }

    private HomeTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
              , (com.caldarel.android.ui.widget.ViewPagerPointFixed) bindings[2]
              , (HomeTabLayout) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit this class uses; it marks that a bind pass is due.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable ID is reported as set, and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; afterwards hasPendingBindings reports false.
            this.dirtyFlags = 0;
        }
    }
}

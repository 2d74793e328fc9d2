/*
 * Abstract data binding base that holds one profile header view for a subclass to supply; it
 * stores the reference and passes the observable field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final com.caldarel.android.ui.screens.profile.user.ProfileHeaderView profileHeader;

    protected ProfileHeaderBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.caldarel.android.ui.screens.profile.user.ProfileHeaderView profileHeader
        ) {
        super(bindingComponent, root, localFieldCount);
        this.profileHeader = profileHeader;
    }

}

/*
 * Declares the view fields of a data-bound screen with an icon, a title, two labels, an action
 * button and a toolbar binding, and offers two static factories. inflate supplies the library's
 * default binding component and delegates to inflateWithComponent. inflateWithComponent asks
 * ViewDataBinding.inflateInternal for the fixed layout and casts the result, so whatever binding
 * that layout produces must extend this class or the cast throws ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.utils.ui.views.BlackTextButton;

/**
 * Abstract data binding for a screen with an action button. toolbarComponent is the nested binding
 * of an included layout.
 */
public abstract class ActionButtonBinding extends ViewDataBinding {
    @NonNull
    public final BlackTextButton actionButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final BaseToolbarBinding toolbarComponent;

    @NonNull
    public final TextView primaryLabel;

    @NonNull
    public final TextView secondaryLabel;

    @NonNull
    public final TextView titleView;

    /**
     * Only stores the views a subclass hands in. The parameter order (icon, title, button, two
     * labels, toolbar) differs from the field order, and callers must follow the parameter order.
     */
    protected ActionButtonBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView titleView, BlackTextButton actionButton, TextView primaryLabel, TextView secondaryLabel, BaseToolbarBinding toolbarComponent) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.toolbarComponent = toolbarComponent;
    }

    @NonNull
    public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean map) {
        return inflateWithComponent(inflater, parent, map, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActionButtonBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean map, @Nullable Object internal) {
        // map is forwarded as inflateInternal's attach-to-parent flag, and internal is passed as
        // the binding component.
        return (ActionButtonBinding) ViewDataBinding.inflateInternal(inflater, 2131558527, parent, map, internal);
    }
}

/*
 * Abstract binding for a layout holding a TintImageView icon and a BadgeView badge. Both inflate
 * overloads inflate the same fixed layout resource through ViewDataBinding.inflateInternal and
 * cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.widget.BadgeView;
import com.caldarel.android.ui.widget.TintImageView;

public abstract class TintBadgeBinding extends ViewDataBinding {
    @NonNull
    public final TintImageView icon;
    @NonNull
    public final BadgeView badge;
    protected TintBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TintImageView icon, BadgeView badge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.badge = badge;
    }
    @NonNull
    public static TintBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TintBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the layout's generated binding extends TintBadgeBinding;
        // otherwise ClassCastException is thrown.
        return (TintBadgeBinding)ViewDataBinding.inflateInternal(inflater, 2131558750, root, attachToRoot, component);
    }
}

/*
 * Abstract data-binding base for a notification layout that exposes five views and one bound
 * Notification. Subclasses implement setNotification to store the value and set off a rebind. The
 * static inflate methods build the concrete binding through the data-binding library from a fixed
 * layout resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.core.model.Notification;

public abstract class NotificationBinding extends ViewDataBinding {
    protected Notification notification;

    public final Barrier barrier;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView timestamp;
    public final TextView title;

    protected NotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, ImageView icon, Barrier barrier, TextView subtitle, TextView timestamp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.barrier = barrier;
        this.subtitle = subtitle;
        this.timestamp = timestamp;
    }

    public abstract void setNotification(Notification notification);


    public Notification getNotification() {

      return notification;

    }

    /**
     * Uses the default binding component registered with DataBindingUtil, which is null unless one
     * was set.
     */
    public static NotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static NotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns the binding the library maps to it. The
        // cast throws if that binding is not a NotificationBinding.
        return (NotificationBinding)inflateInternal(inflater, 2131558579, root, attachToRoot, component);
    }
}

/*
 * Finds an icon, a text view and a badge icon under a given root and bundles them with that root.
 * bind looks up each view by id in turn and, at the first one absent, throws NullPointerException
 * naming that id's resource. inflate first inflates the layout into the required parent and then
 * binds the parent itself, so the parent is the root that getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.R;

public final class IconItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView badgeIcon;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView textView;

    @NonNull
    private final View rootView;

    private IconItemBinding(@NonNull View rootView, @NonNull ImageView iconView, @NonNull TextView textView, @NonNull AppCompatImageView badgeIcon) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.textView = textView;
        this.badgeIcon = badgeIcon;
    }

    @NonNull
    public static IconItemBinding bind(@NonNull View rootView) {
        int id;
        ImageView iconView;
        // id always holds the id currently being looked up, so the failure message at the end
        // names exactly the first view that was missing.
        id = 2131362031;
        iconView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362031);
        if (iconView != null) {
            TextView textView;
            id = 2131362173;
            textView = (TextView) ViewBindings.findChildViewById(rootView, 2131362173);
            if (textView != null) {
                AppCompatImageView badgeIcon;
                id = R.id.icon;
                badgeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
                if (badgeIcon != null) {
                    return new IconItemBinding(rootView, iconView, textView, badgeIcon);
                }
            }
        }
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        // For example, if the icon and the text view are found but the badge is not, id still
        // holds R.id.icon and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        if (parent != null) {
            // The two-argument inflate attaches the inflated views to parent, which is why the
            // lookups run against parent and not against a separate inflated view.
            inflater.inflate(2131558785, parent);
            return bind(parent);
        }
        // A null parent is rejected because the layout is inflated into the parent and bound from
        // it; there is no detached variant.
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

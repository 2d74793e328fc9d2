/*
 * Wraps a ConstraintLayout row that holds a label, an icon and a value text. inflate inflates the
 * layout detached, adds it to parent when asked, then passes the inflated view to bind. bind looks
 * up the three children by id and throws NullPointerException naming the first one missing. The
 * root must be a ConstraintLayout, or the cast in bind throws ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTextItemBinding implements ViewBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelView;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView valueView;

    private IconTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelView, @NonNull ImageView iconView, @NonNull TextView valueView) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.iconView = iconView;
        this.valueView = valueView;
    }

    @NonNull
    public static IconTextItemBinding bind(@NonNull View rootView) {
        int id;
        TextView labelView;
        id = 2131362103;
        // id is updated before each lookup. For example, if the label is found but the icon is
        // missing, the message names the icon's id and the value view is never searched.
        labelView = (TextView) ViewBindings.findChildViewById(rootView, 2131362103);
        if (labelView != null) {
            ImageView iconView;
            id = 2131362356;
            iconView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362356);
            if (iconView != null) {
                TextView valueView;
                id = 2131362824;
                valueView = (TextView) ViewBindings.findChildViewById(rootView, 2131362824);
                if (valueView != null) {
                    return new IconTextItemBinding((ConstraintLayout) rootView, labelView, iconView, valueView);
                }
            }
        }
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View inflated;
        // Inflating with attachToParent false lets the parent supply layout parameters without
        // adding the view. Attaching is done separately, so bind always receives the inflated root
        // and not the parent.
        inflated = inflater.inflate(2131558510, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(inflated);
        }
        return bind(inflated);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

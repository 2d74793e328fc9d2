/*
 * Binds a notification row whose root ConstraintLayout also serves as its content layout. bind
 * checks five child ids in a fixed order, stops at the first missing one and throws
 * NullPointerException naming it. Otherwise it passes the found views to the constructor, with the
 * root cast to ConstraintLayout for both the root and contentLayout slots. inflate inflates the
 * row detached, adds it to parent when asked and binds the inflated view.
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

import com.caldarel.android.R;

public final class NotificationItemBinding4 implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView detailsView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView messageView;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    /**
     * Two fields are filled from differently named parameters: messageBody, found by R.id.message,
     * goes into detailsView, and the parameter detailsView, found by R.id.title, goes into
     * titleView. labelView, contentLayout, messageView and imageView map by name.
     */
    private NotificationItemBinding4(@NonNull ConstraintLayout rootView, @NonNull TextView labelView, @NonNull ConstraintLayout contentLayout, @NonNull TextView messageView, @NonNull ImageView imageView, @NonNull TextView messageBody, @NonNull TextView detailsView) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.contentLayout = contentLayout;
        this.messageView = messageView;
        this.imageView = imageView;
        this.detailsView = messageBody;
        this.titleView = detailsView;
    }

    @NonNull
    public static NotificationItemBinding4 bind(@NonNull View rootView) {
        int id;
        TextView labelView;
        // id is set before each lookup, so a missing view is reported by its own resource name.
        // For example, if everything up to the image is found but R.id.message is absent, the
        // message names that id.
        id = 2131362106;
        labelView = (TextView) ViewBindings.findChildViewById(rootView, 2131362106);
        if (labelView != null) {
            ConstraintLayout contentLayout;
            // No lookup happens here: the root itself is used, so contentLayout and rootView end
            // up as the same object. A root that is not a ConstraintLayout fails with
            // ClassCastException before the second lookup.
            contentLayout = (ConstraintLayout) rootView;
            TextView messageView;
            id = 2131362247;
            messageView = (TextView) ViewBindings.findChildViewById(rootView, 2131362247);
            if (messageView != null) {
                ImageView imageView;
                id = R.id.image;
                imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
                if (imageView != null) {
                    TextView messageBody;
                    id = R.id.message;
                    messageBody = (TextView) ViewBindings.findChildViewById(rootView, R.id.message);
                    if (messageBody != null) {
                        TextView detailsView;
                        id = R.id.title;
                        detailsView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                        if (detailsView != null) {
                            // contentLayout is passed twice, once as the root and once as the
                            // content layout, which is why getRoot and contentLayout return the
                            // same view.
                            return new NotificationItemBinding4(contentLayout, labelView, contentLayout, messageView, imageView, messageBody, detailsView);
                        }
                    }
                }
            }
        }
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NotificationItemBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View inflated;
        // Inflating detached lets parent supply layout parameters, and bind always sees the
        // inflated row, never the parent.
        inflated = inflater.inflate(2131558487, parent, false);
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

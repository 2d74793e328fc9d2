/*
 * Collects a preview image, a name text, a social bar and a sponsored label from beneath a root
 * view. inflate requires a parent, inflates the layout directly into it and binds the parent, so
 * the parent is what getRoot returns. bind looks up the four views in order and throws
 * NullPointerException naming the first id that is not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.ui.widget.PreviewImageView;
import com.caldarel.android.ui.widget.article.SocialBarView;
import com.caldarel.android.R;

public final class PreviewItemBinding2 implements ViewBinding {
    @NonNull
    public final PreviewImageView image;

    @NonNull
    public final SocialBarView socialBar;

    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView sponsored;

    @NonNull
    public final AppCompatTextView name;

    /**
     * Stores the root and the four views. name is the second parameter although it is declared
     * last among the fields, so callers must follow this order: image, name, social bar,
     * sponsored.
     */
    private PreviewItemBinding2(@NonNull View rootView, @NonNull PreviewImageView image, @NonNull AppCompatTextView name, @NonNull SocialBarView socialBar, @NonNull AppCompatTextView sponsored) {
        this.rootView = rootView;
        this.image = image;
        this.name = name;
        this.socialBar = socialBar;
        this.sponsored = sponsored;
    }

    @NonNull
    public static PreviewItemBinding2 bind(@NonNull View rootView) {
        int id;
        PreviewImageView image;
        // id tracks the lookup in progress. For example, if image and name are found but the
        // social bar is not, the message names the social bar's id and the sponsored label is
        // never searched.
        id = R.id.image;
        image = (PreviewImageView) ViewBindings.findChildViewById(rootView, R.id.image);
        if (image != null) {
            AppCompatTextView name;
            id = 2131362495;
            name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362495);
            if (name != null) {
                SocialBarView socialBar;
                id = 2131362735;
                socialBar = (SocialBarView) ViewBindings.findChildViewById(rootView, 2131362735);
                if (socialBar != null) {
                    AppCompatTextView sponsored;
                    id = 2131362750;
                    sponsored = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362750);
                    if (sponsored != null) {
                        return new PreviewItemBinding2(rootView, image, name, socialBar, sponsored);
                    }
                }
            }
        }
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PreviewItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        if (parent != null) {
            // Uses the two-argument inflate, which attaches the views to parent, and therefore
            // binds parent rather than an inflated view.
            inflater.inflate(2131558742, parent);
            return bind(parent);
        }
        // A null parent is rejected because there would be no view to inflate into or to bind.
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

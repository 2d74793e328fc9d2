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

/**
 * Binds a preview item: image, title, social bar and subtitle. All four are required, or bind
 * throws.
 */
public final class PreviewItemBinding2 implements ViewBinding {
    @NonNull
    public final PreviewImageView previewImage;

    @NonNull
    public final SocialBarView socialBar;

    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView titleView;

    private PreviewItemBinding2(@NonNull View rootView, @NonNull PreviewImageView previewImage, @NonNull AppCompatTextView titleView, @NonNull SocialBarView socialBar, @NonNull AppCompatTextView subtitleView) {
        this.rootView = rootView;
        this.previewImage = previewImage;
        this.titleView = titleView;
        this.socialBar = socialBar;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static PreviewItemBinding2 bind(@NonNull View rootView) {
        int id;
        PreviewImageView previewImage;
        id = R.id.image;
        previewImage = (PreviewImageView) ViewBindings.findChildViewById(rootView, R.id.image);
        if (previewImage != null) {
            AppCompatTextView titleView;
            id = 2131362495;
            titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362495);
            if (titleView != null) {
                SocialBarView socialBar;
                id = 2131362735;
                socialBar = (SocialBarView) ViewBindings.findChildViewById(rootView, 2131362735);
                if (socialBar != null) {
                    AppCompatTextView subtitleView;
                    id = 2131362750;
                    subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362750);
                    if (subtitleView != null) {
                        return new PreviewItemBinding2(rootView, previewImage, titleView, socialBar, subtitleView);
                    }
                }
            }
        }
        String missingId;
        // Only reached on a null lookup; the id becomes its resource name for the message.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PreviewItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(2131558742, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

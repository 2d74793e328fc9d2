package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.ui.widget.PreviewImageView;
import com.caldarel.android.ui.widget.article.SocialBarView;
import com.caldarel.android.R;

/**
 * View binding whose root is the parent passed to inflate, not a view of its own.
 */
public final class ArticlePreviewBinding3 implements ViewBinding {

    private final View rootView;

    public final PreviewImageView previewImage;

    public final AppCompatTextView titleView;

    public final SocialBarView socialBar;

    public final AppCompatTextView descriptionView;

    public static ArticlePreviewBinding3 bind(View view) {

        // i holds the id being looked up, so the error names the first missing view. The lookup
        // order is image, title, social bar, description.
        int i = R.id.image;
        PreviewImageView previewImage = ViewBindings.findChildViewById(view, R.id.image);
        if (previewImage != null) {

            i = 2131362495;
            AppCompatTextView titleView = ViewBindings.findChildViewById(view, 2131362495);
            if (titleView != null) {

                i = 2131362735;
                SocialBarView socialBar = ViewBindings.findChildViewById(view, 2131362735);
                if (socialBar != null) {

                    i = 2131362750;
                    AppCompatTextView descriptionView = ViewBindings.findChildViewById(view, 2131362750);
                    if (descriptionView != null) {
                        return new ArticlePreviewBinding3(view, previewImage, titleView, socialBar, descriptionView);
                    }
                }
            }
        }

        // This is reached only when one of the four lookups returned null.
        String str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }


    private ArticlePreviewBinding3(View rootView, PreviewImageView previewImage, AppCompatTextView titleView, SocialBarView socialBar, AppCompatTextView descriptionView) {
        this.rootView = rootView;
        this.previewImage = previewImage;
        this.titleView = titleView;
        this.socialBar = socialBar;
        this.descriptionView = descriptionView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A parent is required because the layout is inflated straight into it. The parent then
     * becomes the binding root.
     */
    public static ArticlePreviewBinding3 inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            // The two-argument inflate attaches the inflated views to parent.
            inflater.inflate(2131558747, parent);
            return bind(parent);
        }
    }

}

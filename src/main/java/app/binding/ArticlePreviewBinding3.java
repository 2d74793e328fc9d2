/*
 * Binds four required child views of a layout that is inflated straight into a parent, so the
 * parent itself serves as the binding root. bind looks each view up in a fixed order and stops at
 * the first one that is missing. inflate adds the layout to the parent and then calls bind on that
 * parent.
 */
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

public final class ArticlePreviewBinding3 implements ViewBinding {

    private final View rootView;

    public final PreviewImageView image;

    public final AppCompatTextView name;

    public final SocialBarView socialBar;

    public final AppCompatTextView sponsored;

    public static ArticlePreviewBinding3 bind(View view) {

        // i always holds the ID currently being searched, so when a lookup fails the exception
        // below names the first missing view.
        int i = R.id.image;
        PreviewImageView image = ViewBindings.findChildViewById(view, R.id.image);
        if (image != null) {

            i = 2131362495;
            AppCompatTextView name = ViewBindings.findChildViewById(view, 2131362495);
            if (name != null) {

                i = 2131362735;
                SocialBarView socialBar = ViewBindings.findChildViewById(view, 2131362735);
                if (socialBar != null) {

                    i = 2131362750;
                    AppCompatTextView sponsored = ViewBindings.findChildViewById(view, 2131362750);
                    if (sponsored != null) {
                        // Reached only when all four lookups succeed; any null falls through to
                        // the throw after the nested checks.
                        return new ArticlePreviewBinding3(view, image, name, socialBar, sponsored);
                    }
                }
            }
        }

        String str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }


    private ArticlePreviewBinding3(View rootView, PreviewImageView image, AppCompatTextView name, SocialBarView socialBar, AppCompatTextView sponsored) {
        this.rootView = rootView;
        this.image = image;
        this.name = name;
        this.socialBar = socialBar;
        this.sponsored = sponsored;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout is attached to parent during inflation, so its views become the parent's children
     * and bind is handed parent instead of a new root. A null parent is rejected before anything
     * is inflated.
     */
    public static ArticlePreviewBinding3 inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            inflater.inflate(2131558747, parent);
            return bind(parent);
        }
    }

}

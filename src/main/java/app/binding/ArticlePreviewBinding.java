/*
 * Resolves four child views of a preview card (an image, a name text, a social bar and a sponsored
 * text) and holds them with their root. inflate adds the layout's views into a given parent and
 * then binds against that parent, so the parent becomes the root; bind alone works on a view that
 * is already inflated. A missing view ends in a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.ui.widget.PreviewImageView;
import com.caldarel.android.ui.widget.article.SocialBarView;
import com.caldarel.android.R;

public final class ArticlePreviewBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatTextView sponsored;

  @NonNull
  public final PreviewImageView image;

  @NonNull
  public final SocialBarView socialBar;

  @NonNull
  public final AppCompatTextView name;

  private ArticlePreviewBinding(View rootView, PreviewImageView image,
      AppCompatTextView name, SocialBarView socialBar, AppCompatTextView sponsored) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.socialBar = socialBar;
    this.sponsored = sponsored;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticlePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID comes from the imported com.caldarel.android.R. The other three are numeric.
      id = R.id.image;
      PreviewImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362495;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = 2131362735;
      SocialBarView socialBar = ViewBindings.findChildViewById(rootView, id);
      if (socialBar == null) {
        break missingId;
      }

      id = 2131362750;
      AppCompatTextView sponsored = ViewBindings.findChildViewById(rootView, id);
      if (sponsored == null) {
        break missingId;
      }

      return new ArticlePreviewBinding(rootView, image, name, socialBar, sponsored);
    }
    // getResourceName turns the numeric ID back into its resource name for the message; it throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ArticlePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so this explicit check makes a null
    // parent fail here with a message naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the new views to parent, which is why
    // bind is then called on parent rather than on a returned view.
    inflater.inflate(2131558739, parent);
    return bind(parent);
  }
}

/*
 * Finds four required child views of an inflated preview layout and keeps them in public fields.
 * inflate adds the layout straight into parent and then binds parent itself, so getRoot returns
 * that parent. bind throws NullPointerException naming the first view it fails to find.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.caldarel.android.ui.widget.PreviewImageView;
import com.caldarel.android.ui.widget.article.SocialBarView;
import com.caldarel.android.R;


public final class ArticlePreviewBinding2 implements ViewBinding {
  private final View rootView;

  public final PreviewImageView image;

  public final SocialBarView socialBar;

  public final AppCompatTextView sponsored;

  public final AppCompatTextView name;

  private ArticlePreviewBinding2(View rootView, PreviewImageView image,
      AppCompatTextView name, SocialBarView socialBar,
      AppCompatTextView sponsored) {
    this.rootView = rootView;
    this.image = image;
    this.socialBar = socialBar;
    this.sponsored = sponsored;
    this.name = name;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null because the layout is attached to it during inflation and parent
   * becomes the binding's root.
   */
  public static ArticlePreviewBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131558743, parent);
    return bind(parent);
  }

  /**
   * ViewBindings.findChildViewById searches only the children of rootView and their descendants,
   * so rootView itself never matches, and a rootView that is not a ViewGroup fails on the first
   * lookup.
   */
  public static ArticlePreviewBinding2 bind(View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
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

      // name is passed second, in lookup order, although the field is declared last; the
      // constructor follows the lookup order.
      return new ArticlePreviewBinding2(rootView, image, name, socialBar, sponsored);
    }
    // id still holds the lookup that failed, so the message names that view's resource, for
    // example the image id if the first lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

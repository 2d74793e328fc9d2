/*
 * Gives typed access to the child views of one layout. bind looks up four child views by id and
 * builds the object only when all four are found; otherwise it throws with the resource name of
 * the first one missing. inflate inflates the layout straight into the given parent and then binds
 * that parent, so getRoot returns the parent itself and not a newly created view.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;

import com.caldarel.android.R;
import com.caldarel.android.ui.widget.ArticleBlockWebView;

public final class ArticleBlockBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Space startSpace;

  @NonNull
  public final Space endSpace;

  @NonNull
  public final ArticleBlockWebView webView;

  private ArticleBlockBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull Space startSpace, @NonNull Space endSpace, @NonNull ArticleBlockWebView webView) {
    this.rootView = rootView;
    this.divider = divider;
    this.startSpace = startSpace;
    this.endSpace = endSpace;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order: divider, start_space, end_space, then web_view. Each one stops at
   * its first null. On success the method returns from inside the labeled block, so only a failed
   * lookup reaches the code after it.
   */
  @NonNull
  public static ArticleBlockBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.start_space;
      Space startSpace = ViewBindings.findChildViewById(rootView, id);
      if (startSpace == null) {
        break missingId;
      }

      id = R.id.end_space;
      Space endSpace = ViewBindings.findChildViewById(rootView, id);
      if (endSpace == null) {
        break missingId;
      }

      id = R.id.web_view;
      ArticleBlockWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ArticleBlockBinding(rootView, divider, startSpace, endSpace, webView);
    }
    // id still holds the lookup that failed. For example, if divider is found but start_space is
    // not, the message names R.id.start_space in the package:id/start_space form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ArticleBlockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check keeps the non-null contract for callers that ignore the annotation. parent is
    // required because the layout is attached to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and bind then searches
    // parent for them.
    inflater.inflate(2131558793, parent);
    return bind(parent);
  }
}

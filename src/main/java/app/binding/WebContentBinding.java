/*
 * Binds a layout that is inflated straight into a parent. inflate attaches it and binds the parent
 * as root, and bind looks up the text view and the WebContentView by id beneath that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldarel.android.ui.widget.WebContentView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebContentBinding implements ViewBinding {
  private final View root;

  public final TextView textView;

  public final WebContentView webContentView;

  private WebContentBinding(View root, TextView textView,
      WebContentView webContentView) {
    this.root = root;
    this.textView = textView;
    this.webContentView = webContentView;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static WebContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected before inflating, because the parent becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131558740, parent);
    return bind(parent);
  }

  public static WebContentBinding bind(View rootView) {
    // id keeps the last id looked up, so the exception names the first view not found. The checks
    // stop at that first miss.
    int id;
    missingId: {
      id = 2131362607;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131362931;
      WebContentView webContentView = (WebContentView) ViewBindings.findChildViewById(rootView, id);
      if (webContentView == null) {
        break missingId;
      }

      return new WebContentBinding((View) rootView, textView, webContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

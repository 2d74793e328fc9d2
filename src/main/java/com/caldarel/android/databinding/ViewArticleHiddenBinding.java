/*
 * Binds a view holding a TextView and a nested layout, and wraps the nested layout in its own
 * ItemWebContentBinding. inflate adds the layout into a non-null parent and binds against parent.
 */
package com.caldarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

public final class ViewArticleHiddenBinding {
  private final View rootView;

  public final TextView text;

  public final ItemWebContentBinding webContent;

  private ViewArticleHiddenBinding(View rootView, TextView text,
      ItemWebContentBinding webContent) {
    this.rootView = rootView;
    this.text = text;
    this.webContent = webContent;
  }

  public static ViewArticleHiddenBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362467;
      TextView text = rootView.findViewById(2131362467);
      if (text == null) {
        break missingId;
      }

      id = 2131362753;
      // Looked up as a plain View because it is handed to ItemWebContentBinding.bind below.
      View webContent = rootView.findViewById(2131362753);
      if (webContent == null) {
        break missingId;
      }
      // Runs only after both lookups succeed, so a missing text or webContent view is reported
      // before the nested binding is built.
      ItemWebContentBinding binding_webContent = ItemWebContentBinding.bind(webContent);

      return new ViewArticleHiddenBinding(rootView, text, binding_webContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewArticleHiddenBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(2131558706, parent);
    return bind(parent);
  }
}

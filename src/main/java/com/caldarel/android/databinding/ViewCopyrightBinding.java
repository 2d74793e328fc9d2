/*
 * Binds a single text view found by id under a given root and throws a NullPointerException naming
 * the id when it is absent. Only bind is provided, so the caller must inflate the layout first.
 */
package com.caldarel.android.databinding;

import android.view.View;
import android.widget.TextView;

public final class ViewCopyrightBinding {
  private final View rootView;

  public final TextView textView;

  private ViewCopyrightBinding(View rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public static ViewCopyrightBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362078;
      TextView textView = rootView.findViewById(2131362078);
      if (textView == null) {
        break missingId;
      }

      return new ViewCopyrightBinding(rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose views are inflated straight into a given parent. inflate adds the layout's
 * contents to parent and then runs the id lookups on parent itself rather than on a separate root.
 * bind requires three AppCompatTextView children, checked in a fixed order, and throws a
 * NullPointerException naming the first missing id. Only the root and the action button are
 * stored.
 */
package com.caldarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldarel.android.R;

import java.util.Objects;

public final class ViewActivateNotificationBinding {
  private final View rootView;

  public final androidx.appcompat.widget.AppCompatTextView buttonAction;

  private ViewActivateNotificationBinding(View rootView,
      androidx.appcompat.widget.AppCompatTextView buttonAction,
      androidx.appcompat.widget.AppCompatTextView instructions,
      androidx.appcompat.widget.AppCompatTextView title) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
  }

  public static ViewActivateNotificationBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131361988;
      androidx.appcompat.widget.AppCompatTextView buttonAction = rootView.findViewById(2131361988);
      if (buttonAction == null) {
        break missingId;
      }

      id = 2131362114;
      androidx.appcompat.widget.AppCompatTextView instructions = rootView.findViewById(2131362114);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.title;
      androidx.appcompat.widget.AppCompatTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new ViewActivateNotificationBinding(rootView, buttonAction, instructions, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewActivateNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Fails fast with the message "parent" on null, since the inflate below attaches to parent and
    // the lookups then run on parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(2131558704, parent);
    return bind(parent);
  }
}

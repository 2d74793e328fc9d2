/*
 * Looks up four required children of a switch row by id and exposes them as final fields, failing
 * with the name of the first id that is not found. bind does the lookup on any root. inflate first
 * inflates the row layout into parent and then binds parent, so the children must be reachable
 * from parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.R;

public final class SwitchRowBinding implements ViewBinding {
  private final View rootView;

  /**
   * Holds the view found by R.id.divider, which the constructor receives as its divider argument.
   */
  public final View btnBlock;

  public final SwitchCompat toggle;

  public final TextView text;

  public final TextView title;

  private SwitchRowBinding(View rootView, View divider, SwitchCompat toggle,
      TextView text, TextView title) {
    this.rootView = rootView;
    this.btnBlock = divider;
    this.toggle = toggle;
    this.text = text;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SwitchRowBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id set to
    // the one that failed; the checks run in the order divider, toggle, text, title.
    missingId: {
      id = com.caldarel.android.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.caldarel.android.R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SwitchRowBinding(rootView, divider, toggle, text, title);
    }
    // Example: if divider and toggle are found but text is missing, id is still R.id.text, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SwitchRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(com.caldarel.android.R.layout.switch_row, parent);
    return SwitchRowBinding.bind(parent);
  }
}

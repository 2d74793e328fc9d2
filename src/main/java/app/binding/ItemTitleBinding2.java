/*
 * Binds a two-text layout holding a label and a title, both AppCompatTextView. inflate attaches
 * the layout to a required parent and binds against that parent. bind throws a
 * NullPointerException naming the first missing id, checking label before title.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.caldarel.android.R;

public final class ItemTitleBinding2 implements ViewBinding {
  private final View rootView;

  public final AppCompatTextView label;

  public final AppCompatTextView title;

  private ItemTitleBinding2(View rootView, AppCompatTextView label, AppCompatTextView title) {
    this.rootView = rootView;
    this.label = label;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemTitleBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching into parent places the layout's children under parent directly, where bind then
    // finds them; getRoot returns parent.
    inflater.inflate(2131558780, parent);
    return bind(parent);
  }

  public static ItemTitleBinding2 bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = 2131362201;
      AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reaching this line means both lookups returned non-null, so neither field is ever null.
      return new ItemTitleBinding2(rootView, label, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

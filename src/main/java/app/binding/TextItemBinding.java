package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import com.caldarel.android.R;

public final class TextItemBinding implements ViewBinding {
  /**
   * Any view type is accepted as the root; bind casts only the child to TextView.
   */
  private final View rootView;

  public final TextView copyright;

  private TextItemBinding(View rootView, TextView copyright) {
    this.rootView = rootView;
    this.copyright = copyright;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static TextItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text_view;
      TextView copyright = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      return new TextItemBinding(rootView, copyright);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

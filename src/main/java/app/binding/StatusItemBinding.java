/*
 * Holds the title, image, subtitle and caption views of a list item whose root is a
 * ConstraintLayout. inflate creates the item without attaching it and adds it to the parent only
 * when asked. bind then looks up the four children by id, and a missing child ends in a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.R;

public final class StatusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView caption;

  private StatusItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull ImageView image, @NonNull TextView subtitle, @NonNull TextView caption) {
    this.rootView = rootView;
    this.title = title;
    this.image = image;
    this.subtitle = subtitle;
    this.caption = caption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent's layout parameters apply
    // while leaving attachment to the next step; parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(2131558513, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception after the block names the view that was not
    // found.
    missingId: {
      id = 2131362070;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362356;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362824;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new StatusItemBinding((ConstraintLayout) rootView, title, image, subtitle, caption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

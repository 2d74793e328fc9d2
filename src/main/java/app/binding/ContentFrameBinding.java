/*
 * Binds a title text, a frame layout and a constraint Group that sit under a shared parent.
 * inflate attaches the layout's views into the given parent and binds against that parent, so
 * getRoot returns the parent itself. bind checks each ID in the order title, frame, group and
 * throws a NullPointerException naming the first missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.R;

public final class ContentFrameBinding implements ViewBinding {
  private final View rootView;

  public final FrameLayout contentLayout;

  public final Group contentGroup;

  @NonNull
  public final TextView titleText;

  private ContentFrameBinding(View rootView, TextView titleText,
      FrameLayout contentLayout, Group contentGroup) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.contentGroup = contentGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361926;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131361932;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // A Group is a ConstraintLayout helper view, so it is found like any other child even though
      // it draws nothing itself.
      id = R.id.content;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      return new ContentFrameBinding(rootView, titleText, contentLayout, contentGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ContentFrameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A NonNull annotation is not checked at runtime; this throw makes a null parent fail here
    // with the name "parent" instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131558738, parent);
    return bind(parent);
  }
}

/*
 * Finds the image, name and sponsored views of a preview layout by id and holds them in fields.
 * inflate adds the layout's views straight into the given parent, then bind searches that parent.
 * bind throws NullPointerException naming the first view it cannot find, so a constructed instance
 * always has all three views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.ui.widget.PreviewImageView;
import com.caldarel.android.R;

public final class PreviewBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PreviewImageView image;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView sponsored;

  private PreviewBinding2(@NonNull View rootView, @NonNull PreviewImageView image,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView sponsored) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.sponsored = sponsored;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A parent is required because the layout is inflated into it and bound on it; null is
    // rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to that parent,
    // which becomes the binding root.
    inflater.inflate(2131558744, parent);
    return bind(parent);
  }

  @NonNull
  public static PreviewBinding2 bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so leaving this block early leaves it holding the id of
    // the missing view.
    missingId: {
      id = R.id.image;
      PreviewImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362495;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = 2131362750;
      AppCompatTextView sponsored = ViewBindings.findChildViewById(rootView, id);
      if (sponsored == null) {
        break missingId;
      }

      return new PreviewBinding2(rootView, image, name, sponsored);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

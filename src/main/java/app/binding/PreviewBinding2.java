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

/**
 * An image and two texts, all required and bound on the parent passed to inflate.
 */
public final class PreviewBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PreviewImageView image;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  private PreviewBinding2(@NonNull View rootView, @NonNull PreviewImageView image,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent is required, because the inflated views are added directly to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Binding runs on parent itself, so getRoot returns parent rather than a new view.
    inflater.inflate(2131558744, parent);
    return bind(parent);
  }

  @NonNull
  public static PreviewBinding2 bind(@NonNull View rootView) {
    int id;
    // Exits on the first missing view, leaving its id for the error message.
    missingId: {
      id = R.id.image;
      PreviewImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362495;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362750;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new PreviewBinding2(rootView, image, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

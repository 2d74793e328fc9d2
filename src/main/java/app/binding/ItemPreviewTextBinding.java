/*
 * View binding for a LinearLayout row holding a preview image and a text view. bind looks both up
 * by ID and, if one is absent, throws an exception naming the first missing ID before any binding
 * object is built.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caldarel.android.ui.widget.PreviewImageView;
import com.caldarel.android.R;

public final class ItemPreviewTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PreviewImageView previewImage;

  @NonNull
  public final TextView previewText;

  private ItemPreviewTextBinding(@NonNull LinearLayout rootView,
      @NonNull PreviewImageView previewImage, @NonNull TextView previewText) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.previewText = previewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.image is looked up first, so when both views are missing the exception names it.
      id = R.id.image;
      PreviewImageView previewImage = (PreviewImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = 2131362495;
      TextView previewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemPreviewTextBinding((LinearLayout) rootView, previewImage, previewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

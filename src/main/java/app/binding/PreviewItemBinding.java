/*
 * Gives typed access to five child views of a layout: a Barrier, a divider view, a
 * PreviewImageView and two text views. bind checks them in declaration order and builds the object
 * only when all five are found; otherwise it throws, naming the first missing id. inflate inflates
 * the layout straight into the given parent and binds that parent, so getRoot returns the parent
 * itself.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;

import com.caldarel.android.R;
import com.caldarel.android.ui.widget.PreviewImageView;

public final class PreviewItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final PreviewImageView preview;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  private PreviewItemBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull View divider, @NonNull PreviewImageView preview, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.preview = preview;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * On success, the return inside the labeled block skips the throw. A break leaves id set to the
   * lookup that failed, so a missing subtitle_text, for example, is reported only after the four
   * earlier lookups have succeeded.
   */
  @NonNull
  public static PreviewItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // preview is looked up by the image id, not by an id matching its own name. The layout must
      // give the PreviewImageView that id.
      id = com.caldarel.android.R.id.image;
      PreviewImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new PreviewItemBinding(rootView, barrier, divider, preview, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check keeps the non-null contract for callers that ignore the annotation. The layout is
    // attached to parent, so parent is required.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, which is why bind is given parent and
    // not a new root.
    inflater.inflate(2131558749, parent);
    return bind(parent);
  }
}

/*
 * View binding for a title row on a ConstraintLayout root, with author, link and comment texts, a
 * preview image and a title. bind searches for each child by ID in a fixed order and breaks out of
 * the labeled block on the first null. It then reports that ID's resource name in a
 * NullPointerException; otherwise it builds the binding with all five views.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldarel.android.R;

public final class ItemTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView btnLink;

  @NonNull
  public final TextView commentView;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView titleView;

  private ItemTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull TextView btnLink, @NonNull TextView commentView, @NonNull ImageView preview,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.author = author;
    this.btnLink = btnLink;
    this.commentView = commentView;
    this.preview = preview;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for errors, because the first absent ID is the one reported.
      id = 2131362020;
      TextView author = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = 2131362082;
      TextView btnLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = 2131362201;
      TextView commentView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = 2131362597;
      // A view with this ID that is not an ImageView fails the cast with ClassCastException.
      ImageView preview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout.
      return new ItemTitleBinding((ConstraintLayout) rootView, author, btnLink,
          commentView, preview, titleView);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

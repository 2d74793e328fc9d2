package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldarel.android.R;

/**
 * Binding for a layout whose root is a ConstraintLayout holding four text views and an image.
 * Every view is required, so a bind that returns never leaves a field null.
 */
public final class ItemTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView commentView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  private ItemTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitleView,
      @NonNull TextView dateView, @NonNull TextView commentView, @NonNull ImageView imageView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
    this.commentView = commentView;
    this.imageView = imageView;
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
    // Lookups run in field order. The first absent view breaks out with id still holding its
    // resource, so the error names that view and later ones are never looked up.
    missingId: {
      id = 2131362020;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131362082;
      TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = 2131362201;
      TextView commentView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = 2131362597;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemTitleBinding((ConstraintLayout) rootView, subtitleView, dateView,
          commentView, imageView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds five SocialCounterView children (bookmark, comments, dislikes, like and share) under a
 * shared parent. inflate attaches the layout's views into that parent and binds against it, so
 * getRoot returns the parent. bind checks the IDs in that order and throws a NullPointerException
 * naming the first missing resource; no binding is created unless all five are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.ui.widget.social.SocialCounterView;

public final class ReactionsBinding implements ViewBinding {
  private final View rootView;

  @NonNull
  public final SocialCounterView bookmark;

  public final SocialCounterView comments;

  public final SocialCounterView dislikes;

  public final SocialCounterView like;

  public final SocialCounterView share;

  private ReactionsBinding(View rootView, SocialCounterView bookmark,
      SocialCounterView comments, SocialCounterView dislikes, SocialCounterView like,
      SocialCounterView share) {
    this.rootView = rootView;
    this.bookmark = bookmark;
    this.comments = comments;
    this.dislikes = dislikes;
    this.like = like;
    this.share = share;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReactionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first four IDs are the ones SocialCountersBinding uses, but here they fill
      // bookmark, comments, dislikes and like in that order. Only the fifth ID is
      // extra.
      id = 2131362051;
      SocialCounterView bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      id = 2131362155;
      SocialCounterView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = 2131362218;
      SocialCounterView dislikes = ViewBindings.findChildViewById(rootView, id);
      if (dislikes == null) {
        break missingId;
      }

      id = 2131362416;
      SocialCounterView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = 2131362703;
      SocialCounterView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      return new ReactionsBinding(rootView, bookmark, comments, dislikes, like,
          share);
    }
    // Reached only through a break, with id still holding the lookup that returned null;
    // getResourceName turns it into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A runtime guard, because NonNull is only an annotation; a null parent fails here with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the new views to parent, so bind
    // searches the parent's children rather than a separately returned view.
    inflater.inflate(2131558783, parent);
    return bind(parent);
  }
}

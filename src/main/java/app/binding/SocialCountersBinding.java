/*
 * Binds four SocialCounterView children (bookmark, comments, dislikes and like) under a shared
 * parent. inflate attaches the layout's views to the given parent and binds against that parent,
 * so getRoot returns the parent. bind finds each counter in order and throws a
 * NullPointerException naming the first missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.ui.widget.social.SocialCounterView;

public final class SocialCountersBinding implements ViewBinding {
  private final View rootView;

  public final SocialCounterView bookmark;

  public final SocialCounterView comments;

  public final SocialCounterView dislikes;

  public final SocialCounterView like;

  private SocialCountersBinding(View rootView, SocialCounterView bookmark,
      SocialCounterView comments, SocialCounterView dislikes, SocialCounterView like) {
    this.rootView = rootView;
    this.bookmark = bookmark;
    this.comments = comments;
    this.dislikes = dislikes;
    this.like = like;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialCountersBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break out of this block reports exactly the
    // view that was not found. Nothing is constructed unless all four views are present.
    missingId: {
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

      return new SocialCountersBinding(rootView, bookmark, comments, dislikes, like);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SocialCountersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", since the NonNull annotation does
    // not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131558782, parent);
    return bind(parent);
  }
}

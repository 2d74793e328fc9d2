/*
 * Gives typed access to the views of the profile_header merge layout. inflate adds the layout's
 * views straight into the given parent and hands that parent to bind. bind looks up eleven views
 * by id in a fixed order and throws on the first one absent. The result keeps the parent as its
 * root, so the caller owns the container while reaching the header's views through these fields.
 */
package com.caldarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.R;
import com.caldarel.android.ui.widget.ProfileLikeView;

/**
 * View binding of profile_header, the profile header: avatar, name, like button and the four counters with their labels.
 */
public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ProfileLikeView likesView;

  @NonNull
  public final TextView readArticlesLabel;

  @NonNull
  public final TextView readArticlesValue;

  @NonNull
  public final TextView commentRepliesLabel;

  @NonNull
  public final TextView commentRepliesValue;

  @NonNull
  public final TextView positiveLabel;

  @NonNull
  public final TextView positiveValue;

  @NonNull
  public final TextView negativeLabel;

  @NonNull
  public final TextView negativeValue;

  private ProfileHeaderBinding(@NonNull View rootView,
      @NonNull ImageView avatar,
      @NonNull TextView nameView,
      @NonNull ProfileLikeView likesView,
      @NonNull TextView readArticlesLabel,
      @NonNull TextView readArticlesValue,
      @NonNull TextView commentRepliesLabel,
      @NonNull TextView commentRepliesValue,
      @NonNull TextView positiveLabel,
      @NonNull TextView positiveValue,
      @NonNull TextView negativeLabel,
      @NonNull TextView negativeValue) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameView = nameView;
    this.likesView = likesView;
    this.readArticlesLabel = readArticlesLabel;
    this.readArticlesValue = readArticlesValue;
    this.commentRepliesLabel = commentRepliesLabel;
    this.commentRepliesValue = commentRepliesValue;
    this.positiveLabel = positiveLabel;
    this.positiveValue = positiveValue;
    this.negativeLabel = negativeLabel;
    this.negativeValue = negativeValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is a merge: its views go straight into parent, which becomes getRoot.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the views to it, which is the
    // only way a merge layout can be inflated.
    inflater.inflate(R.layout.profile_header, parent);
    // The return value of inflate is not needed: with attaching it would be parent itself, so bind
    // is given parent directly.
    return bind(parent);
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its name.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself. A root that is not a ViewGroup therefore makes this first lookup fail.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // If avatar is found but name_view is not, the exception names name_view, and the views
      // after it are never looked up.
      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.likes_view;
      ProfileLikeView likesView = ViewBindings.findChildViewById(rootView, id);
      if (likesView == null) {
        break missingId;
      }

      id = R.id.read_articles_label;
      TextView readArticlesLabel = ViewBindings.findChildViewById(rootView, id);
      if (readArticlesLabel == null) {
        break missingId;
      }

      id = R.id.read_articles_value;
      TextView readArticlesValue = ViewBindings.findChildViewById(rootView, id);
      if (readArticlesValue == null) {
        break missingId;
      }

      id = R.id.comment_replies_label;
      TextView commentRepliesLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentRepliesLabel == null) {
        break missingId;
      }

      id = R.id.comment_replies_value;
      TextView commentRepliesValue = ViewBindings.findChildViewById(rootView, id);
      if (commentRepliesValue == null) {
        break missingId;
      }

      id = R.id.positive_label;
      TextView positiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (positiveLabel == null) {
        break missingId;
      }

      id = R.id.positive_value;
      TextView positiveValue = ViewBindings.findChildViewById(rootView, id);
      if (positiveValue == null) {
        break missingId;
      }

      id = R.id.negative_label;
      TextView negativeLabel = ViewBindings.findChildViewById(rootView, id);
      if (negativeLabel == null) {
        break missingId;
      }

      id = R.id.negative_value;
      TextView negativeValue = ViewBindings.findChildViewById(rootView, id);
      if (negativeValue == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; rootView is kept as the root whatever its
      // type.
      return new ProfileHeaderBinding(rootView, avatar, nameView, likesView, readArticlesLabel, readArticlesValue, commentRepliesLabel, commentRepliesValue, positiveLabel, positiveValue, negativeLabel, negativeValue);
    }
    // getResourceName turns the id into its full resource name, package and type included, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

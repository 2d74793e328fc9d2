/*
 * Holds the comment list screen's navigation arguments in a private key-to-value map. articleId,
 * title and articles are required, while commentId, openState and redirectFromArticle fall back to
 * 0, CommentsListScreenOpenState.None and false. fromBundle fills every key, either from the
 * Bundle or with its default, and throws when a required key is absent. Builder takes the three
 * required values up front and the others through setters. toBundle writes the map back under the
 * same keys, and the getters, equals, hashCode and toString all read from that map.
 */
package com.caldarel.android.ui.screens.comment.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class CommentsListFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap values = new HashMap();

  @SuppressWarnings("unchecked")
  public static CommentsListFragmentArgs fromBundle(Bundle bundle) {
    CommentsListFragmentArgs __result = new CommentsListFragmentArgs();
    // Set before reading, so the openState value, an application class, can be unmarshalled.
    bundle.setClassLoader(CommentsListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("articleId")) {
      long articleId;
      // If the key holds something other than a long, getLong returns the Bundle default of 0.
      articleId = bundle.getLong("articleId");
      __result.values.put("articleId", articleId);
    } else {
      throw new IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("commentId")) {
      long commentId;
      commentId = bundle.getLong("commentId");
      __result.values.put("commentId", commentId);
    } else {
      // The default is stored explicitly, so getCommentId and toBundle find the key even when the
      // caller never set it.
      __result.values.put("commentId", 0L);
    }
    if (bundle.containsKey("openState")) {
      if (Parcelable.class.isAssignableFrom(CommentsListScreenOpenState.class) || Serializable.class.isAssignableFrom(CommentsListScreenOpenState.class)) {
        CommentsListScreenOpenState openState = (CommentsListScreenOpenState) bundle.get("openState");
        // Only openState gets a null check, so title and articles are stored even when they are
        // null.
        if (openState == null) {
          throw new IllegalArgumentException("Argument \"openState\" is marked as non-null but was passed a null value.");
        } else {
          __result.values.put("openState", openState);
        }
      } else {
        throw new UnsupportedOperationException(CommentsListScreenOpenState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.values.put("openState", CommentsListScreenOpenState.None);
    }
    if (bundle.containsKey("redirectFromArticle")) {
      boolean redirectFromArticle;
      redirectFromArticle = bundle.getBoolean("redirectFromArticle");
      __result.values.put("redirectFromArticle", redirectFromArticle);
    } else {
      __result.values.put("redirectFromArticle", false);
    }
    if (bundle.containsKey("title")) {
      String title;
      // getString returns null for a key that is present with a null value, and that null is kept.
      title = bundle.getString("title");
      __result.values.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("articles")) {
      long[] articles;
      articles = bundle.getLongArray("articles");
      __result.values.put("articles", articles);
    } else {
      throw new IllegalArgumentException("Required argument \"articles\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  private CommentsListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CommentsListFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public long getArticleId() {
    // Unboxes straight from the map, which works because fromBundle and Builder always put this
    // key.
    return (long) values.get("articleId");
  }

  @SuppressWarnings("unchecked")
  public long[] getArticles() {
    return (long[]) values.get("articles");
  }

  @SuppressWarnings("unchecked")
  public long getCommentId() {
    Object commentId = values.get("commentId");
    // Falls back to 0 when the key is absent.
    return commentId == null ? 0L : (long) commentId;
  }

  @SuppressWarnings("unchecked")
  public CommentsListScreenOpenState getOpenState() {
    return (CommentsListScreenOpenState) values.get("openState");
  }

  @SuppressWarnings("unchecked")
  public boolean getRedirectFromArticle() {
    Object redirectFromArticle = values.get("redirectFromArticle");
    // Treats a missing value as false.
    return redirectFromArticle != null && (boolean) redirectFromArticle;
  }

  @SuppressWarnings("unchecked")
  public String getTitle() {
    return (String) values.get("title");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Required keys such as this one are written only when present in the map.
    if (values.containsKey("articleId")) {
      long articleId = (long) values.get("articleId");
      __result.putLong("articleId", articleId);
    }
    // Optional keys are always written, with their default when absent, so a Bundle from toBundle
    // reads back to the same values through fromBundle.
    if (values.containsKey("commentId")) {
      long commentId = (long) values.get("commentId");
      __result.putLong("commentId", commentId);
    } else {
      __result.putLong("commentId", 0L);
    }
    if (values.containsKey("openState")) {
      CommentsListScreenOpenState openState = (CommentsListScreenOpenState) values.get("openState");
      // A Parcelable type, or a null value, goes through putParcelable, and otherwise the enum is
      // written with putSerializable, since Java enums are Serializable.
      if (Parcelable.class.isAssignableFrom(CommentsListScreenOpenState.class) || openState == null) {
        __result.putParcelable("openState", (Parcelable) Parcelable.class.cast(openState));
      } else if (Serializable.class.isAssignableFrom(CommentsListScreenOpenState.class)) {
        __result.putSerializable("openState", (Serializable) Serializable.class.cast(openState));
      } else {
        throw new UnsupportedOperationException(CommentsListScreenOpenState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Writes the default None as a Serializable.
      __result.putSerializable("openState", CommentsListScreenOpenState.None);
    }
    if (values.containsKey("redirectFromArticle")) {
      boolean redirectFromArticle = (boolean) values.get("redirectFromArticle");
      __result.putBoolean("redirectFromArticle", redirectFromArticle);
    } else {
      __result.putBoolean("redirectFromArticle", false);
    }
    if (values.containsKey("title")) {
      String title = (String) values.get("title");
      __result.putString("title", title);
    }
    if (values.containsKey("articles")) {
      long[] articles = (long[]) values.get("articles");
      __result.putLongArray("articles", articles);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CommentsListFragmentArgs that = (CommentsListFragmentArgs) object;
    // Each key is compared first by presence and then by value, so args missing a key differ from
    // args that hold its default.
    if (values.containsKey("articleId") != that.values.containsKey("articleId")) {
      return false;
    }
    if (getArticleId() != that.getArticleId()) {
      return false;
    }
    if (values.containsKey("commentId") != that.values.containsKey("commentId")) {
      return false;
    }
    if (getCommentId() != that.getCommentId()) {
      return false;
    }
    if (values.containsKey("openState") != that.values.containsKey("openState")) {
      return false;
    }
    if (getOpenState() != null ? !getOpenState().equals(that.getOpenState()) : that.getOpenState() != null) {
      return false;
    }
    if (values.containsKey("redirectFromArticle") != that.values.containsKey("redirectFromArticle")) {
      return false;
    }
    if (getRedirectFromArticle() != that.getRedirectFromArticle()) {
      return false;
    }
    if (values.containsKey("title") != that.values.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (values.containsKey("articles") != that.values.containsKey("articles")) {
      return false;
    }
    if (getArticles() != null ? !getArticles().equals(that.getArticles()) : that.getArticles() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds each 64-bit long into an int by XOR-ing its high and low halves. For articleId 5 that
    // gives 5 ^ 0 = 5, so result becomes 31 * 1 + 5 = 36.
    result = 31 * result + (int) (getArticleId() ^ (getArticleId() >>> 32));
    result = 31 * result + (int) (getCommentId() ^ (getCommentId() >>> 32));
    result = 31 * result + (getOpenState() != null ? getOpenState().hashCode() : 0);
    // A boolean contributes 1 for true and 0 for false.
    result = 31 * result + (getRedirectFromArticle() ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    // Arrays.hashCode hashes the array's contents and returns 0 for null.
    result = 31 * result + Arrays.hashCode(getArticles());
    return result;
  }

  @Override
  public String toString() {
    return "CommentsListFragmentArgs{"
        + "articleId=" + getArticleId()
        + ", commentId=" + getCommentId()
        + ", openState=" + getOpenState()
        + ", redirectFromArticle=" + getRedirectFromArticle()
        + ", title=" + getTitle()
        + ", articles=" + getArticles()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap values = new HashMap();

    /**
     * Takes the three required values without null checks.
     */
    public Builder(long articleId, String title, long[] articles) {
      this.values.put("articleId", articleId);
      this.values.put("title", title);
      this.values.put("articles", articles);
    }

    @SuppressWarnings("unchecked")
    public Builder setCommentId(long commentId) {
      // Each setter overwrites any earlier value and returns this for chaining.
      this.values.put("commentId", commentId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setOpenState(CommentsListScreenOpenState openState) {
      // Unlike the constructor's arguments, openState rejects null, matching what fromBundle does.
      if (openState == null) {
        throw new IllegalArgumentException("Argument \"openState\" is marked as non-null but was passed a null value.");
      }
      this.values.put("openState", openState);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setRedirectFromArticle(boolean redirectFromArticle) {
      this.values.put("redirectFromArticle", redirectFromArticle);
      return this;
    }

    @SuppressWarnings("unchecked")
    public CommentsListFragmentArgs build() {
      // The map is copied, so later setter calls on this builder do not change args already built,
      // though the articles array itself is shared, not copied.
      CommentsListFragmentArgs result = new CommentsListFragmentArgs(values);
      return result;
    }
  }
}

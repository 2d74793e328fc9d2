/*
 * Gives typed access to the input, search button and clear button of the search merge layout.
 * inflate merges the views into the caller's parent and passes that parent to bind. bind finds the
 * three views by id in order and throws on the first one absent.
 */
package com.caldarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.R;

/**
 * View binding of search, the explore search bar: the input with its search and clear buttons.
 */
public final class SearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView clearButton;

  private SearchBinding(@NonNull View rootView,
      @NonNull EditText searchInput,
      @NonNull ImageView searchButton,
      @NonNull ImageView clearButton) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.searchButton = searchButton;
    this.clearButton = clearButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is a merge: its views go straight into parent, which becomes getRoot.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent, since the two-argument inflate does so whenever parent is non-null.
    inflater.inflate(R.layout.search, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.search_input;
      // The view under this id must be an EditText or a subclass of it. A view of another type
      // throws ClassCastException rather than being reported missing.
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // Only reached when the input and both buttons were found.
      return new SearchBinding(rootView, searchInput, searchButton, clearButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

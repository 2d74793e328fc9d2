/*
 * Finds the recommendations list and its close button inside a given view. inflate first puts the
 * merge layout's views into parent and then binds parent itself. Because the root is the parent,
 * getRoot returns the container the caller supplied, not a view of this layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.R;

/**
 * View binding of the horizontal recommendations strip: the list and its close button.
 */
public final class RecommendationsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recommendationsList;

  @NonNull
  public final ImageView closeButton;

  private RecommendationsBinding(@NonNull View rootView,
      @NonNull RecyclerView recommendationsList,
      @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.recommendationsList = recommendationsList;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is a merge: its views go straight into parent, which becomes getRoot.
    if (parent == null) {
      // A merge layout needs a parent to inflate into, so null is rejected before inflating.
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the views to it.
    inflater.inflate(R.layout.recommendations, parent);
    return bind(parent);
  }

  @NonNull
  public static RecommendationsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its name.
    int id;
    // A break from either lookup skips the return and reaches the throw, with id still naming the
    // view that was not found.
    missingId: {
      id = R.id.recommendations_list;
      RecyclerView recommendationsList = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsList == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Unlike ImageAnswerItemBinding, there is no cast here, so any View may be the root.
      return new RecommendationsBinding(rootView, recommendationsList, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

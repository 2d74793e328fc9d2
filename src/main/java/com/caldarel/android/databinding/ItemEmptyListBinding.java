/*
 * Gives typed access to the three views of the item_empty_list layout. Either inflate creates the
 * layout and passes its root to bind. bind looks the views up by id and fails on the first one
 * absent. The binding then only holds the views it found. bind can also wrap a view inflated
 * elsewhere.
 */
package com.caldarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.R;

/**
 * View binding of item_empty_list: the placeholder of an empty list, an icon over its background and a description.
 */
public final class ItemEmptyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iconBackground;

  private ItemEmptyListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView description, @NonNull ImageView iconBackground) {
    this.rootView = rootView;
    this.icon = icon;
    this.description = description;
    this.iconBackground = iconBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. With attachToRoot true it would return parent, and
    // bind would then search and cast the parent instead of this layout. The parent still shapes
    // the root's layout params, and the addView below attaches the child when asked.
    View root = inflater.inflate(R.layout.item_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon_background;
      ImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // three views were found.
      return new ItemEmptyListBinding((ConstraintLayout) rootView, icon, description, iconBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Has the same three-button fields and lookup order as ArticleFooterShareV2Binding but is a
 * separate type. bind finds primary, icon and secondary buttons by id under a ConstraintLayout
 * root and throws naming the first one absent.
 */
package com.caldarel.android.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldarel.android.R;
import com.google.android.material.button.MaterialButton;

public final class ArticleFooterShareV3Binding {
  private final ConstraintLayout root;

  public final MaterialButton primaryButton;

  public final ImageButton iconButton;

  public final MaterialButton secondaryButton;

  private ArticleFooterShareV3Binding(ConstraintLayout root, MaterialButton primaryButton,
      ImageButton iconButton, MaterialButton secondaryButton) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.iconButton = iconButton;
    this.secondaryButton = secondaryButton;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Checks primary_button, icon_button, then secondary_button. The root must be a
   * ConstraintLayout, and the first missing id is reported through its resource name.
   */
  public static ArticleFooterShareV3Binding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.primary_button;
      MaterialButton primaryButton = rootView.findViewById(R.id.primary_button);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.icon_button;
      ImageButton iconButton = rootView.findViewById(R.id.icon_button);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = rootView.findViewById(R.id.secondary_button);
      if (secondaryButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new ArticleFooterShareV3Binding((ConstraintLayout) rootView, primaryButton,
          iconButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

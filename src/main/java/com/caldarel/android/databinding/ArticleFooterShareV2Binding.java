/*
 * Typed holder for a share footer made of a primary button, an icon button and a secondary button
 * under a ConstraintLayout root. bind finds each by id and throws naming the first one absent.
 */
package com.caldarel.android.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldarel.android.R;
import com.google.android.material.button.MaterialButton;

public final class ArticleFooterShareV2Binding {
  private final ConstraintLayout root;

  public final MaterialButton primaryButton;

  public final ImageButton iconButton;

  public final MaterialButton secondaryButton;

  private ArticleFooterShareV2Binding(ConstraintLayout root, MaterialButton primaryButton,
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
   * Checks primary_button, icon_button, then secondary_button. The root view must be a
   * ConstraintLayout or the cast fails, and the first missing id is reported through its resource
   * name.
   */
  public static ArticleFooterShareV2Binding bind(View rootView) {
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
      return new ArticleFooterShareV2Binding((ConstraintLayout) rootView, primaryButton,
          iconButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed holder for a share footer with five icon views under a ConstraintLayout root. bind looks
 * each icon up by id in order and either returns the full holder or throws naming the first
 * missing one.
 */
package com.caldarel.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldarel.android.R;

public final class ArticleFooterShareV1Binding {
  private final ConstraintLayout root;

  /**
   * The fields follow the layout ids share_icon_1 to share_icon_5, one to one.
   */
  public final AppCompatImageView shareIcon1;

  public final AppCompatImageView shareIcon2;

  public final AppCompatImageView shareIcon3;

  public final AppCompatImageView shareIcon4;

  public final AppCompatImageView shareIcon5;

  private ArticleFooterShareV1Binding(ConstraintLayout root, AppCompatImageView shareIcon1,
      AppCompatImageView shareIcon2, AppCompatImageView shareIcon3, AppCompatImageView shareIcon4,
      AppCompatImageView shareIcon5) {
    this.root = root;
    this.shareIcon1 = shareIcon1;
    this.shareIcon2 = shareIcon2;
    this.shareIcon3 = shareIcon3;
    this.shareIcon4 = shareIcon4;
    this.shareIcon5 = shareIcon5;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Checks share_icon_1 through share_icon_5 in turn. id tracks the current lookup, so the
   * exception reports exactly which icon is absent. The root view must be a ConstraintLayout,
   * otherwise the final cast throws ClassCastException.
   */
  public static ArticleFooterShareV1Binding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.share_icon_1;
      AppCompatImageView shareIcon1 = rootView.findViewById(R.id.share_icon_1);
      if (shareIcon1 == null) {
        break missingId;
      }

      id = R.id.share_icon_2;
      AppCompatImageView shareIcon2 = rootView.findViewById(R.id.share_icon_2);
      if (shareIcon2 == null) {
        break missingId;
      }

      id = R.id.share_icon_3;
      AppCompatImageView shareIcon3 = rootView.findViewById(R.id.share_icon_3);
      if (shareIcon3 == null) {
        break missingId;
      }

      id = R.id.share_icon_4;
      AppCompatImageView shareIcon4 = rootView.findViewById(R.id.share_icon_4);
      if (shareIcon4 == null) {
        break missingId;
      }

      id = R.id.share_icon_5;
      AppCompatImageView shareIcon5 = rootView.findViewById(R.id.share_icon_5);
      if (shareIcon5 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new ArticleFooterShareV1Binding((ConstraintLayout) rootView, shareIcon1, shareIcon2, shareIcon3, shareIcon4, shareIcon5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

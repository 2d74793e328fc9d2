package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldarel.android.ui.widget.ad.AdCompositeView;
import com.caldarel.android.R;

public final class AdLayoutBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final AdCompositeView adsView;

  public final View contentView;

  private AdLayoutBinding(ConstraintLayout root, AdCompositeView adsView,
      View contentView) {
    this.root = root;
    this.adsView = adsView;
    this.contentView = contentView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * This looks up adsView, then content_view. The first null lookup leaves its id in id and ends in
   * a NullPointerException naming that resource. The root must be a ConstraintLayout or the cast
   * throws.
   */
  public static AdLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      AdCompositeView adsView = (AdCompositeView) ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      return new AdLayoutBinding((ConstraintLayout) rootView, adsView, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

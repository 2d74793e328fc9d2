/*
 * Finds four SkeletonView children of a placeholder layout by id and holds them as skeletonImage,
 * skeletonTitle, skeletonSubtitle and skeletonText. inflate adds the layout's views to the
 * required parent and binds on that parent. bind throws NullPointerException naming the first id
 * it cannot find, so every instance holds four non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.R;

import io.rmiri.skeleton.SkeletonView;

public final class SkeletonBinding3 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SkeletonView skeletonImage;

  @NonNull
  public final SkeletonView skeletonTitle;

  @NonNull
  public final SkeletonView skeletonSubtitle;

  @NonNull
  public final SkeletonView skeletonText;

  private SkeletonBinding3(@NonNull View rootView, @NonNull SkeletonView skeletonImage,
      @NonNull SkeletonView skeletonTitle, @NonNull SkeletonView skeletonSubtitle,
      @NonNull SkeletonView skeletonText) {
    this.rootView = rootView;
    this.skeletonImage = skeletonImage;
    this.skeletonTitle = skeletonTitle;
    this.skeletonSubtitle = skeletonSubtitle;
    this.skeletonText = skeletonText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Null is rejected first, since the views are inflated into parent and bind searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the returned view is not kept, and parent becomes the
    // binding root.
    inflater.inflate(2131558704, parent);
    return bind(parent);
  }

  @NonNull
  public static SkeletonBinding3 bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id still naming that view, and
    // the remaining views are not searched.
    missingId: {
      id = R.id.image;
      SkeletonView skeletonImage = ViewBindings.findChildViewById(rootView, id);
      if (skeletonImage == null) {
        break missingId;
      }

      id = 2131362835;
      SkeletonView skeletonTitle = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTitle == null) {
        break missingId;
      }

      id = 2131362836;
      SkeletonView skeletonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (skeletonSubtitle == null) {
        break missingId;
      }

      id = 2131362837;
      SkeletonView skeletonText = ViewBindings.findChildViewById(rootView, id);
      if (skeletonText == null) {
        break missingId;
      }

      return new SkeletonBinding3(rootView, skeletonImage, skeletonTitle, skeletonSubtitle,
          skeletonText);
    }
    // getResourceName turns the numeric id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds six image views of an article layout, five AppCompatImageViews and one plain ImageView, to
 * the public fields image1 through image6 in the order they are looked up. inflate attaches the
 * layout to a non-null parent and binds against parent, and getRoot then returns that parent. A
 * missing id stops the lookups and throws a NullPointerException naming the resource.
 */
package com.caldarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caldarel.android.R;

import java.util.Objects;

public final class ViewArticleImageBinding {
  /**
   * Holds whatever View was bound, which after inflate is the parent passed to it.
   */
  private final View rootView;

  public final androidx.appcompat.widget.AppCompatImageView image1;

  public final androidx.appcompat.widget.AppCompatImageView image2;

  /**
   * This is the only field of plain ImageView type. It comes from the shared R.id.image id, while
   * the other five are found under numeric ids.
   */
  public final ImageView image3;

  public final androidx.appcompat.widget.AppCompatImageView image4;

  public final androidx.appcompat.widget.AppCompatImageView image5;

  public final androidx.appcompat.widget.AppCompatImageView image6;

  private ViewArticleImageBinding(View rootView,
      androidx.appcompat.widget.AppCompatImageView image00imageview,
      androidx.appcompat.widget.AppCompatImageView image01imageview,
      ImageView image, androidx.appcompat.widget.AppCompatImageView image10imageview,
      androidx.appcompat.widget.AppCompatImageView image11imageview,
      androidx.appcompat.widget.AppCompatImageView image12imageview) {
    this.rootView = rootView;
    // Fields are filled in lookup order, so image1 gets the first view found and image6 the last.
    this.image1 = image00imageview;
    this.image2 = image01imageview;
    this.image3 = image;
    this.image4 = image10imageview;
    this.image5 = image11imageview;
    this.image6 = image12imageview;
  }

  public static ViewArticleImageBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362089;
      androidx.appcompat.widget.AppCompatImageView image00imageview = rootView.findViewById(2131362089);
      if (image00imageview == null) {
        break missingId;
      }

      id = 2131362165;
      androidx.appcompat.widget.AppCompatImageView image01imageview = rootView.findViewById(2131362165);
      if (image01imageview == null) {
        break missingId;
      }

      id = R.id.image;
      // The declared ImageView type accepts any ImageView subclass at this id. A view of another
      // type throws ClassCastException at this assignment.
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = 2131362284;
      androidx.appcompat.widget.AppCompatImageView image10imageview = rootView.findViewById(2131362284);
      if (image10imageview == null) {
        break missingId;
      }

      id = 2131362704;
      androidx.appcompat.widget.AppCompatImageView image11imageview = rootView.findViewById(2131362704);
      if (image11imageview == null) {
        break missingId;
      }

      id = 2131362758;
      androidx.appcompat.widget.AppCompatImageView image12imageview = rootView.findViewById(2131362758);
      if (image12imageview == null) {
        break missingId;
      }

      return new ViewArticleImageBinding(rootView, image00imageview, image01imageview, image,
          image10imageview, image11imageview, image12imageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewArticleImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(2131558707, parent);
    return bind(parent);
  }

  /**
   * After inflate this is the parent ViewGroup, not a view created from the layout file.
   */
  public View getRoot() {
    return rootView;
  }
}

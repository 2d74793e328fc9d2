/*
 * Binds six child views (two images, three texts and a container) under a root ScrollView. inflate
 * builds the layout detached, optionally adds it to the parent, then binds the inflated root. bind
 * looks up the children in order and throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollContentBinding implements ViewBinding {
  private final ScrollView rootView;

  public final TextView resultText;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final ImageView answerImage;

  @NonNull
  public final View resultContainer;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView answerTitle;

  private ScrollContentBinding(ScrollView rootView, ImageView answerImage,
      TextView answerTitle, TextView closeButton, View resultContainer, ImageView resultIcon, TextView resultText) {
    this.rootView = rootView;
    this.answerImage = answerImage;
    this.answerTitle = answerTitle;
    this.closeButton = closeButton;
    this.resultContainer = resultContainer;
    this.resultIcon = resultIcon;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Each lookup assigns id first, so when a view is null the break leaves id on that view. For
   * example, if only the third view is missing, the first two lookups succeed and the message
   * names the third ID.
   */
  @NonNull
  public static ScrollContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361985;
      ImageView answerImage = ViewBindings.findChildViewById(rootView, id);
      if (answerImage == null) {
        break missingId;
      }

      id = 2131361986;
      TextView answerTitle = ViewBindings.findChildViewById(rootView, id);
      if (answerTitle == null) {
        break missingId;
      }

      id = 2131362086;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131362306;
      View resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = 2131362307;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = 2131362308;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all six lookups succeed, so a missing view is
      // reported before a wrong root type would be.
      return new ScrollContentBinding((ScrollView) rootView, answerImage, answerTitle, closeButton, resultContainer,
          resultIcon, resultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which is what bind needs;
    // parent, if given, only supplies layout parameters. An attachToParent of true with a null
    // parent fails at addView.
    View root = inflater.inflate(2131558486, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

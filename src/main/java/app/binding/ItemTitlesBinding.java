/*
 * View binding for three AppCompatTextView titles. inflate places the layout into a required
 * parent and binds the parent itself. bind finds each title by ID and, if one is absent, throws an
 * exception naming the first missing one before building the object.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.caldarel.android.R;

public final class ItemTitlesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView primaryTitle;

  @NonNull
  public final AppCompatTextView secondaryTitle;

  @NonNull
  public final AppCompatTextView tertiaryTitle;

  private ItemTitlesBinding(@NonNull View rootView, @NonNull AppCompatTextView primaryTitle,
      @NonNull AppCompatTextView secondaryTitle, @NonNull AppCompatTextView tertiaryTitle) {
    this.rootView = rootView;
    this.primaryTitle = primaryTitle;
    this.secondaryTitle = secondaryTitle;
    this.tertiaryTitle = tertiaryTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected because the content is added straight into it and the parent
    // becomes getRoot.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent.
    inflater.inflate(2131558777, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemTitlesBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the error path with id set to the failed lookup.
    missingId: {
      id = 2131362092;
      AppCompatTextView primaryTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryTitle == null) {
        break missingId;
      }

      id = 2131362201;
      AppCompatTextView secondaryTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView tertiaryTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tertiaryTitle == null) {
        break missingId;
      }

      // The root keeps its plain View type, so no cast is needed here.
      return new ItemTitlesBinding(rootView, primaryTitle, secondaryTitle, tertiaryTitle);
    }
    // Builds the message from the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

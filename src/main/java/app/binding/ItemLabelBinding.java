/*
 * Binding for a layout made of a single AppCompatTextView, so getRoot and labelText are the same
 * view.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class ItemLabelBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView labelText;

  private ItemLabelBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming rootView; a view of another type fails at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView labelText = (AppCompatTextView) rootView;
    return new ItemLabelBinding((AppCompatTextView) rootView, labelText);
  }
}

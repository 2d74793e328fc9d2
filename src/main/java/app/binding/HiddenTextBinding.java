/*
 * Wraps a layout whose root is itself a HiddenTextView, so getRoot and textView return the same
 * object.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;

import com.caldarel.android.ui.widget.HiddenTextView;

public final class HiddenTextBinding implements ViewBinding {
  @NonNull
  private final HiddenTextView rootView;

  @NonNull
  public final HiddenTextView textView;

  private HiddenTextBinding(@NonNull HiddenTextView rootView, @NonNull HiddenTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public HiddenTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HiddenTextBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming the argument; a root of any other type fails at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HiddenTextView textView = (HiddenTextView) rootView;
    return new HiddenTextBinding((HiddenTextView) rootView, textView);
  }
}

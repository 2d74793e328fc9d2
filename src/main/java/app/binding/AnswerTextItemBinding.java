/*
 * Wraps the inflated answer text layout, whose root is cast straight to TextView and returned by
 * getRoot; inflate creates the view and bind wraps an existing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldarel.android.R;

/**
 * View binding of a quiz answer given as text: the layout is the text view itself.
 */
public final class AnswerTextItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AnswerTextItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout params are resolved against parent, then adds the
    // view by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.answer_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerTextItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView fails here with ClassCastException.
    return new AnswerTextItemBinding((TextView) rootView);
  }
}

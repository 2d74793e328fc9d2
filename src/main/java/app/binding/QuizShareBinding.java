/*
 * Wraps a view that is itself a QuizShareView. The root and shareBar fields hold the same object,
 * and bind does no child lookup at all.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.caldarel.android.quizzes.view.widget.items.QuizShareView;

public final class QuizShareBinding implements ViewBinding {
  private final QuizShareView rootView;

  @NonNull
  public final QuizShareView shareBar;

  private QuizShareBinding(@NonNull QuizShareView rootView, @NonNull QuizShareView shareBar) {
    this.rootView = rootView;
    this.shareBar = shareBar;
  }

  @Override
  @NonNull
  public QuizShareView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizShareBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException named rootView for null; a non-null root of another type fails
    // instead with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    QuizShareView shareBar = (QuizShareView) rootView;

    return new QuizShareBinding((QuizShareView) rootView, shareBar);
  }
}

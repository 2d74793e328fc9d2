/*
 * Binds a result block under a root ConstraintLayout: a score image, a QuizScoreView, a subtitle
 * and a title. bind is the only constructor path. It looks up each child in order and throws a
 * NullPointerException naming the first missing resource; the root cast happens last, once every
 * view has been found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.quizzes.view.widget.QuizScoreView;
import com.caldarel.android.R;

public final class QuizResultBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView scoreImage;

  public final QuizScoreView scoreView;

  public final TextView subtitleText;

  public final TextView titleText;

  private QuizResultBinding(ConstraintLayout rootView, ImageView scoreImage,
      QuizScoreView scoreView, TextView subtitleText, TextView titleText) {
    this.rootView = rootView;
    this.scoreImage = scoreImage;
    this.scoreView = scoreView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362365;
      ImageView scoreImage = ViewBindings.findChildViewById(rootView, id);
      if (scoreImage == null) {
        break missingId;
      }

      id = 2131362666;
      QuizScoreView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = 2131362667;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The view stored as titleText is found through R.id.text from the imported R class, not
      // through a numeric ID like the three lookups before it.
      id = R.id.text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new QuizResultBinding((ConstraintLayout) rootView, scoreImage, scoreView, subtitleText,
          titleText);
    }
    // getResourceName converts the failed ID to its resource name for the message; an ID these
    // resources do not know makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

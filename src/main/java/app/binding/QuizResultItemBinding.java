/*
 * Resolves the six views of a quiz result item (a preview image, the title, a result label, a
 * score view and two result texts) into typed fields. If any is absent, it throws with the
 * resource name of the first missing id.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldarel.android.quizzes.view.widget.QuizScoreView;
import com.caldarel.android.ui.widget.PreviewImageView;
import com.caldarel.android.R;

public final class QuizResultItemBinding implements ViewBinding {
 private final View rootView;
 public final TextView yourResult;

 public final TextView showResult;

 public final PreviewImageView preview;

 public final QuizScoreView quizResultScore;

 public final TextView quizResultLabel;

 public final TextView titleText;

 private QuizResultItemBinding(View rootView, PreviewImageView preview, TextView titleText, TextView quizResultLabel, QuizScoreView quizResultScore, TextView showResult, TextView yourResult) {
  this.rootView = rootView;
  this.preview = preview;
  this.titleText = titleText;
  this.quizResultLabel = quizResultLabel;
  this.quizResultScore = quizResultScore;
  this.showResult = showResult;
  this.yourResult = yourResult;
 }

 public static QuizResultItemBinding bind(View view) {
  // Lookups run in a fixed order and missingId is set before each one, so the error always names
  // the earliest view not found; later views are never searched.
  int missingId = R.id.image;
  PreviewImageView preview = (PreviewImageView) ViewBindings.findChildViewById(view, R.id.image);
  if(preview != null) {
   missingId = 2131362495;
   TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362495);
   if(titleText != null) {
    missingId = 2131362616;
    TextView quizResultLabel = (TextView) ViewBindings.findChildViewById(view, 2131362616);
    if(quizResultLabel != null) {
     missingId = 2131362617;
     QuizScoreView quizResultScore = (QuizScoreView) ViewBindings.findChildViewById(view, 2131362617);
     if(quizResultScore != null) {
      missingId = 2131362714;
      TextView showResult = (TextView) ViewBindings.findChildViewById(view, 2131362714);
      if(showResult != null) {
       missingId = 2131362949;
       TextView yourResult = (TextView) ViewBindings.findChildViewById(view, 2131362949);
       if(yourResult != null) {
        // Reached only when all six lookups succeed; the view that was passed in becomes the root.
        return new QuizResultItemBinding(view, preview, titleText, quizResultLabel, quizResultScore, showResult, yourResult);
       }
      }
     }
    }
   }
  }

  // getResourceName turns the numeric id into its resource name for the message; an id the
  // resources do not know would make this call throw instead.
  String resourceName = view.getResources().getResourceName(missingId);
  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
 }

 @Override
 public View getRoot() {
  return this.rootView;
 }

 public static QuizResultItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
  if(parent == null) {
   throw new NullPointerException("parent");
  }

  // Inflates into the required parent and binds the parent, so getRoot returns the parent rather
  // than a new child.
  inflater.inflate(2131558772, parent);
  return QuizResultItemBinding.bind(parent);
 }
}

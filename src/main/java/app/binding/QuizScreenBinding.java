/*
 * Binds a quiz screen rooted at a ConstraintLayout: a scroll view, a counter label, an image,
 * image and list answer views, a description, a states view, a title and an included toolbar.
 * inflate creates the layout without attaching it and adds it to parent only on request, and bind
 * resolves every child by id in a fixed order. The toolbar child is wrapped through
 * BaseToolbarBinding, so its own data-binding object is reachable from toolbarComponent.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldarel.android.quizzes.view.widget.answer.QuizAnswerImageView;
import com.caldarel.android.quizzes.view.widget.answer.QuizAnswerListView;
import com.caldarel.android.ui.widget.StatesView;
import com.caldarel.android.R;

public final class QuizScreenBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ScrollView scrollView;

  public final TextView counter;

  public final ImageView image;

  public final QuizAnswerImageView imageAnswers;

  public final QuizAnswerListView listAnswers;

  public final TextView description;

  public final StatesView states;

  public final TextView title;

  public final BaseToolbarBinding toolbarComponent;

  /**
   * Parameter names differ from field names: label is stored as counter, answerImage as
   * imageAnswers, answerList as listAnswers and toolbar as toolbarComponent.
   */
  private QuizScreenBinding(ConstraintLayout rootView, ScrollView scrollView, TextView label,
      ImageView image, QuizAnswerImageView answerImage, QuizAnswerListView answerList,
      TextView description, StatesView states, TextView title, BaseToolbarBinding toolbar) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.counter = label;
    this.image = image;
    this.imageAnswers = answerImage;
    this.listAnswers = answerList;
    this.description = description;
    this.states = states;
    this.title = title;
    this.toolbarComponent = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static QuizScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params but returns the new
    // view itself, which is why it becomes rootView here, unlike the inflate methods of the other
    // bindings.
    View root = inflater.inflate(2131558524, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuizScreenBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The scroll view is found through the shared R.id.content id; nine children are checked,
      // from this one through to the toolbar.
      id = R.id.content;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362201;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362359;
      QuizAnswerImageView answerImage = (QuizAnswerImageView) ViewBindings.findChildViewById(rootView, id);
      if (answerImage == null) {
        break missingId;
      }

      id = 2131362426;
      QuizAnswerListView answerList = (QuizAnswerListView) ViewBindings.findChildViewById(rootView, id);
      if (answerList == null) {
        break missingId;
      }

      id = 2131362608;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = 2131362773;
      StatesView states = (StatesView) ViewBindings.findChildViewById(rootView, id);
      if (states == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362859;
      // The toolbar is fetched as a plain View because only its included binding is kept;
      // BaseToolbarBinding.bind then turns it into a data-binding object using the default
      // component.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      // The root is cast to ConstraintLayout only after every child was found.
      return new QuizScreenBinding((ConstraintLayout) rootView, scrollView, label, image,
          answerImage, answerList, description, states, title, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Resolves a separator and two text views inside a layout rooted in a ConstraintLayout, throwing
 * with the resource name of the first missing view.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldarel.android.R;

public final class TextPairBinding implements ViewBinding {
 private final ConstraintLayout rootView;
 public final View separator;

 public final AppCompatTextView subtitleText;

 public final AppCompatTextView titleText;

 /**
  * The two text parameters are the title and then the subtitle, in that order.
  */
 private TextPairBinding(ConstraintLayout constraintLayout, View separator, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
  this.rootView = constraintLayout;
  this.separator = separator;
  this.titleText = appCompatTextView;
  this.subtitleText = appCompatTextView2;
 }

 public static TextPairBinding bind(View view) {
  // missingId is updated before each lookup, so the message names the view that failed.
  int missingId = 2131362030;
  View separator = ViewBindings.findChildViewById(view, 2131362030);
  if(separator != null) {
   missingId = 2131362093;
   AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362093);
   if(titleText != null) {
    // The view with R.id.text becomes subtitleText.
    missingId = R.id.text;
    AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text);
    if(subtitleText != null) {
     // The bound view itself must be a ConstraintLayout, since it is cast to become the root.
     return new TextPairBinding(((ConstraintLayout) view), separator, titleText, subtitleText);
    }
   }
  }

  String resourceName = view.getResources().getResourceName(missingId);
  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
 }

 @Override
 public ConstraintLayout getRoot() {
  return this.rootView;
 }
}

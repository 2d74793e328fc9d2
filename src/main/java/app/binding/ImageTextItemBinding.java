/*
 * Looks up an icon and two text views inside an item layout and keeps them as typed fields,
 * throwing as soon as any one is absent.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldarel.android.R;

public final class ImageTextItemBinding implements ViewBinding {
 private final View rootView;
 public final ImageView icon;

 public final TextView subtitleText;

 public final TextView titleText;

 private ImageTextItemBinding(View rootView, ImageView icon, TextView titleText, TextView subtitleText) {
  this.rootView = rootView;
  this.icon = icon;
  this.titleText = titleText;
  this.subtitleText = subtitleText;
 }

 public static ImageTextItemBinding bind(View view) {
  // missingId always holds the id currently being looked up, so the exception below reports the
  // first view that was not found.
  int missingId = 2131362610;
  ImageView icon = (ImageView) ViewBindings.findChildViewById(view, 2131362610);
  if(icon != null) {
   missingId = R.id.text;
   TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text);
   if(textView != null) {
    missingId = R.id.title;
    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
    if(titleView != null) {
     // The view found by R.id.text becomes subtitleText, and the one found by R.id.title becomes
     // titleText.
     return new ImageTextItemBinding(view, icon, titleView, textView);
    }
   }
  }

  String resourceName = view.getResources().getResourceName(missingId);
  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
 }

 @Override
 public View getRoot() {
  return this.rootView;
 }

 public static ImageTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
  if(parent == null) {
   throw new NullPointerException("parent");
  }

  // Inflates into the non-null parent, attaching the new views to it, then binds the parent
  // itself, so getRoot returns the parent.
  inflater.inflate(2131558771, parent);
  return ImageTextItemBinding.bind(parent);
 }
}

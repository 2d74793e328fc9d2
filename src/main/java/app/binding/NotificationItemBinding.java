/*
 * Abstract data-binding base for a notification list item. It exposes the item's text views,
 * icons, badge, time, footer and divider. Binding a Notification is left to the subclass through
 * bindNotification. Its inflate methods create that subclass from the item layout resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.core.model.Notification;

public abstract class NotificationItemBinding extends ViewDataBinding {
 /**
  * Notification value held for the subclass; it stays null until something assigns it.
  */
 protected Notification notification;
 public final AppCompatImageView badgeImage;
 public final View divider;
 public final AppCompatTextView footerText;
 public final ImageView primaryIcon;
 public final AppCompatTextView primaryText;

 public final ImageView secondaryIcon;
 public final AppCompatTextView secondaryText;
 public final ImageView statusIcon;
 public final AppCompatTextView timeText;

 /**
  * Takes views already resolved by the subclass's mapping; the parameter order differs from the
  * field order, so pass them in the order declared here.
  */
 protected NotificationItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView primaryText, ImageView primaryIcon, View divider, AppCompatTextView secondaryText, ImageView secondaryIcon, AppCompatImageView badgeImage, AppCompatTextView timeText, ImageView statusIcon, AppCompatTextView footerText) {
  super(bindingComponent, root, localFieldCount);
  this.primaryText = primaryText;
  this.primaryIcon = primaryIcon;
  this.divider = divider;
  this.secondaryText = secondaryText;
  this.secondaryIcon = secondaryIcon;
  this.badgeImage = badgeImage;
  this.timeText = timeText;
  this.statusIcon = statusIcon;
  this.footerText = footerText;
 }

 public abstract void bindNotification(Notification notification);

 public static NotificationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
  // Overload that uses the default component from DataBindingUtil.
  return NotificationItemBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
 }

 @Deprecated public static NotificationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
  // With attachToParent false, the parent only supplies layout parameters, so list adapters can
  // add the root themselves.
  return ((NotificationItemBinding)ViewDataBinding.inflateInternal(inflater, 2131558578, parent, attachToParent, bindingComponent));
 }
}

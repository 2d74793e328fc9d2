/*
 * Declares the abstract binding for a user status layout: three avatar placeholders, a name, a
 * badge, icon-and-dot pairs for online, away and busy, and a lone offline icon. Its one variable,
 * a UserStatus, is set through the abstract setStatus that a concrete subclass implements, and
 * getStatus returns what that setter stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.caldarel.android.core.model.UserStatus;
import com.caldarel.android.ui.widget.RoundPlaceholderView;

public abstract class UserStatusBinding2 extends ViewDataBinding {

  // views
      public final RoundPlaceholderView avatar;
      public final TextView nameView;
      public final ImageView badgeIcon;
      public final ImageView onlineIcon;
      public final View onlineDot;
      public final ImageView awayIcon;
      public final View awayDot;
      public final ImageView busyIcon;
      public final View busyDot;
      public final ImageView offlineIcon;
      public final RoundPlaceholderView avatarLarge;
      public final RoundPlaceholderView avatarSmall;

  /**
   * Stays null until a subclass's setStatus runs; getStatus is the only reader here.
   */
  protected UserStatus mStatus;

  /**
   * Several parameters share the ImageView, View or RoundPlaceholderView type, so the order must
   * match the field list exactly; a swapped pair compiles and binds the wrong views.
   */
  protected UserStatusBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RoundPlaceholderView avatar, TextView nameView, ImageView badgeIcon, ImageView onlineIcon,
      View onlineDot, ImageView awayIcon, View awayDot, ImageView busyIcon, View busyDot,
      ImageView offlineIcon, RoundPlaceholderView avatarLarge, RoundPlaceholderView avatarSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameView = nameView;
    this.badgeIcon = badgeIcon;
    this.onlineIcon = onlineIcon;
    this.onlineDot = onlineDot;
    this.awayIcon = awayIcon;
    this.awayDot = awayDot;
    this.busyIcon = busyIcon;
    this.busyDot = busyDot;
    this.offlineIcon = offlineIcon;
    this.avatarLarge = avatarLarge;
    this.avatarSmall = avatarSmall;
  }

  public abstract void setStatus(UserStatus Status);


  public UserStatus getStatus() {

    return mStatus;

  }
}

/*
 * Declares the abstract data-binding holder for a detail layout, with public final references to
 * its header and footer groups, text rows, a switch, five dividers and an included toolbar
 * binding, plus four bindable variables. A concrete subclass maps the inflated views and passes
 * them to the protected constructor. That constructor stores each one as given after
 * ViewDataBinding has set up the root and its observed-field slots. Each variable has an abstract
 * setter, which the subclass implements to store the value and schedule a rebind, and a concrete
 * getter that reads the stored field back.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {

  // views
      public final Group headerGroup;
      public final TextView titleView;
      public final TextView subtitleView;
      public final TextView dateView;
      public final TextView priceView;
      public final androidx.appcompat.widget.SwitchCompat toggle;
      public final TextView statusView;
      public final TextView valueView;
      public final TextView hintView;
      public final TextView noteView;
      public final TextView countView;
      public final TextView badgeView;
      public final View divider1;
      public final View divider2;
      public final View divider3;
      public final View divider4;
      public final View divider5;
      public final Group footerGroup;
      public final TextView footerTitle;
      public final TextView footerSubtitle;
      /**
       * The included toolbar layout is held as its own binding object rather than as a plain view.
       */
      public final BaseToolbarBinding toolbarComponent;
      public final TextView footerValue;
      public final TextView footerNote;
      public final TextView footerBadge;

  /**
   * Nothing in this class assigns these fields, so each getter returns null until a subclass
   * setter has stored a value.
   */
  protected profile.settings.SettingsListener mItem;
  protected Boolean mEnabled;
  protected String mLabel;
  /**
   * Unlike the other three variables this is an observable holder, so its value can change later
   * without setChecked being called again.
   */
  protected androidx.databinding.ObservableBoolean mChecked;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of observed fields. The view
   * arguments arrive in the same order as the fields above, and several share a type, so a swapped
   * pair compiles and binds the wrong views.
   */
  protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group headerGroup, TextView titleView, TextView subtitleView, TextView dateView,
      TextView priceView, androidx.appcompat.widget.SwitchCompat toggle, TextView statusView,
      TextView valueView, TextView hintView, TextView noteView, TextView countView,
      TextView badgeView, View divider1, View divider2, View divider3, View divider4,
      View divider5, Group footerGroup, TextView footerTitle, TextView footerSubtitle,
      BaseToolbarBinding toolbarComponent, TextView footerValue, TextView footerNote,
      TextView footerBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerGroup = headerGroup;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
    this.priceView = priceView;
    this.toggle = toggle;
    this.statusView = statusView;
    this.valueView = valueView;
    this.hintView = hintView;
    this.noteView = noteView;
    this.countView = countView;
    this.badgeView = badgeView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.footerGroup = footerGroup;
    this.footerTitle = footerTitle;
    this.footerSubtitle = footerSubtitle;
    this.toolbarComponent = toolbarComponent;
    this.footerValue = footerValue;
    this.footerNote = footerNote;
    this.footerBadge = footerBadge;
  }

  /**
   * Abstract so that the subclass decides which views depend on the item and how the change is
   * scheduled; getItem only returns what was stored.
   */
  public abstract void setItem(profile.settings.SettingsListener Item);


  public profile.settings.SettingsListener getItem() {

    return mItem;

  }

  public abstract void setEnabled(Boolean Enabled);


  public Boolean getEnabled() {

    return mEnabled;

  }

  public abstract void setLabel(String Label);


  public String getLabel() {

    return mLabel;

  }

  public abstract void setChecked(androidx.databinding.ObservableBoolean Checked);

  public androidx.databinding.ObservableBoolean getChecked() {
    return mChecked;
  }
}

/*
 * Declares the data-binding contract for a dialog row that shows an icon and a title. Subclasses
 * receive the three views through the constructor and implement setTitle and setIcon to store
 * resource ids and schedule a rebind. Both inflate paths go through
 * ViewDataBinding.inflateInternal with no parent and no attachment.
 */
package com.caldarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.R;

public abstract class ViewActionChoiceDialogBinding extends ViewDataBinding {
  public final ImageView icon;

  public final ConstraintLayout root;

  public final TextView title;

  /**
   * These are nullable boxed resource ids. The generated subclass unboxes them with safeUnbox, so
   * a null value is applied as resource id 0.
   */
  protected Integer mIconRes;

  protected Integer mTitleRes;

  protected ViewActionChoiceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout root, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.root = root;
    this.title = title;
  }

  public abstract void setTitle(Integer titleRes);

  public abstract void setIcon(Integer iconRes);

  public static ViewActionChoiceDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewActionChoiceDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ViewActionChoiceDialogBinding>inflateInternal(inflater, R.layout.view_action_choice_dialog, null, false, component);
  }
}

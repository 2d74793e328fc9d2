/*
 * Declares the abstract binding for a layout with an icon, a title, a content group with subtitle
 * and image, a states view, a footer and an included toolbar binding. A concrete subclass supplies
 * the mapped views to the protected constructor and implements the two setters; the getters return
 * whatever those setters stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.widget.StatesView;

public abstract class ProcessStateBinding3 extends ViewDataBinding {

  // views
      public final ImageView icon;
      public final TextView title;
      public final Group contentGroup;
      public final TextView subtitle;
      public final ImageView image;
      public final StatesView statesView;
      public final TextView footer;
      public final BaseToolbarBinding toolbarComponent;

  /**
   * Both stay null until a subclass setter runs; mVisible is a boxed Boolean, so null is a third
   * state besides true and false.
   */
  protected Boolean mVisible;
  protected com.caldarel.android.ui.common.BaseViewModel.ProcessViewModelState mState;

  /**
   * Views are stored in argument order with no checks, so the subclass must pass them in exactly
   * this sequence.
   */
  protected ProcessStateBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, Group contentGroup, TextView subtitle, ImageView image,
      StatesView statesView, TextView footer, BaseToolbarBinding toolbarComponent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.contentGroup = contentGroup;
    this.subtitle = subtitle;
    this.image = image;
    this.statesView = statesView;
    this.footer = footer;
    this.toolbarComponent = toolbarComponent;
  }

  public abstract void setVisible(Boolean Visible);


  public Boolean getVisible() {

    return mVisible;

  }

  public abstract void setState(com.caldarel.android.ui.common.BaseViewModel.ProcessViewModelState state);


  public com.caldarel.android.ui.common.BaseViewModel.ProcessViewModelState getState() {

    return mState;

  }
}

/*
 * Abstract data binding for a form with a progress save button, a name input, title and subtitle
 * texts and an included toolbar binding. Subclasses implement the setters for the two Boolean
 * variables, while the getters only return mSaveEnabled and mLoading, which stay null until
 * something assigns them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.widget.button.ProgressButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ProgressFormBinding extends ViewDataBinding {
  public final ProgressButton saveButton;

  public final TextInputEditText nameInput;

  public final TextView titleText;

  public final TextView subtitleText;

  public final BaseToolbarBinding toolbar;

  /**
   * These are boxed Booleans, so getSaveEnabled and getLoading can return null.
   */
  protected Boolean mSaveEnabled;

  protected Boolean mLoading;

  protected ProgressFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressButton saveButton, TextInputEditText nameInput, TextView titleText,
      TextView subtitleText, BaseToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.nameInput = nameInput;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  public abstract void setSaveEnabled(Boolean saveEnabled);


  public Boolean getSaveEnabled() {

    return mSaveEnabled;

  }

  public abstract void setLoading(Boolean loading);


  public Boolean getLoading() {

    return mLoading;

  }
}

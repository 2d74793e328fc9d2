/*
 * Abstract base for a binding with one variable: a ViewEventListener model that the subclass's
 * setModel stores and getModel returns, null until set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import notification.sender.ViewEventListener;

public abstract class ModelBindingBase extends ViewDataBinding {
  protected ViewEventListener model;

  protected ModelBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable ViewEventListener model);

  public ViewEventListener getModel() {
    return model;
  }
}

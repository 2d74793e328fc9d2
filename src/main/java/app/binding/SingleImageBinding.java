/*
 * Declares a data binding that holds one ImageView and a protected position value.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  /**
   * There is no setter or getter for it here, so only subclasses read or assign it.
   */
  protected Integer position;

  protected SingleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }
}

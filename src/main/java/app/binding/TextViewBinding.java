/*
 * Declares the abstract binding for a layout whose only referenced view is a single TextView
 * label, which the protected constructor stores after ViewDataBinding registers the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextViewBinding extends ViewDataBinding {

  public final TextView label;

  protected TextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

}

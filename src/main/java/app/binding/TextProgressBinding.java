/*
 * Declares a data binding for a layout with a message TextView and a ProgressBar, and no
 * variables. Both inflate methods end in ViewDataBinding.inflateInternal, which returns the
 * concrete binding for the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TextProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  protected TextProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.progressBar = progressBar;
  }

  @NonNull
  public static TextProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent from DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextProgressBinding>inflateInternal(inflater, 2131558770, root, attachToRoot, component);
  }
}

/*
 * Abstract data binding base for a layout with a single ImageView, created through inflate, which
 * defers to ViewDataBinding.inflateInternal.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOverlayBinding extends ViewDataBinding {

  public final ImageView image;

  /**
   * The single view is stored as given; no lookup happens here.
   */
  protected ImageOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public static ImageOverlayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() as the component and defers to the four-argument overload, which fixes the
    // layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument goes straight to inflateInternal, and the inflated layout is added to
   * root only when attachToRoot is true.
   */
  @Deprecated
  public static ImageOverlayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558766, root, attachToRoot, component);
  }
}

/*
 * Abstract data binding for the article header preview layout, holding its root ConstraintLayout
 * and PreviewImageView. bind(View) passes the default component to the deprecated overload, which
 * binds the existing view through ViewDataBinding.bind.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.widget.PreviewImageView;
import com.caldarel.android.R;

public abstract class PreviewBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final PreviewImageView preview;

  protected PreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, PreviewImageView preview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.preview = preview;
  }

  public static PreviewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewBinding bind(View view, Object component) {
    // The cast throws ClassCastException if the view's binding is not a PreviewBinding.
    return (PreviewBinding)ViewDataBinding.bind(component, view, R.layout.article_header_preview);
  }
}

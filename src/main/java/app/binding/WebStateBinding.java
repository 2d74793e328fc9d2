/*
 * Declares the three views of a web content layout, a StatesView, a WebView and an included
 * BaseToolbarBinding held as emptyState, which subclasses pass in through the constructor.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.widget.StatesView;

public abstract class WebStateBinding extends ViewDataBinding {
  @NonNull
  public final StatesView states;

  @NonNull
  public final BaseToolbarBinding emptyState;

  @NonNull
  public final WebView webView;

  protected WebStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatesView states, BaseToolbarBinding emptyState, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.states = states;
    this.emptyState = emptyState;
    this.webView = webView;
  }
}

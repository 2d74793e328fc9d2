/*
 * Wraps a single root view as a view binding with no child references; bind only checks for null,
 * and inflate adds the layout to parent and then wraps parent itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding implements ViewBinding {
  private final View rootView;

  private RootOnlyBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RootOnlyBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootOnlyBinding(rootView);
  }

  public static RootOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the layout's views to it, so parent, not a new
    // child, becomes the binding's root.
    inflater.inflate(com.caldarel.android.R.layout.root_only, parent);
    return RootOnlyBinding.bind(parent);
  }
}

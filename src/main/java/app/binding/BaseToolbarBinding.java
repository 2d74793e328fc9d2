/*
 * Declares the typed view fields and the viewModel slot shared by data-binding toolbar layouts; a
 * concrete subclass implements setViewModel and does the actual binding. The static bind methods
 * hand a view to the data-binding library, which picks the binding class for the layout id, and
 * the result is cast to this type.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.injection.ViewClickListener;

public abstract class BaseToolbarBinding extends ViewDataBinding {
	public final AppBarLayout appBar;

	protected ViewClickListener viewModel;

	public final View divider;

	public final Toolbar toolbar;

	protected BaseToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AppBarLayout appBar, Toolbar toolbar, View divider) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appBar = appBar;
		this.toolbar = toolbar;
		this.divider = divider;
	}

	public abstract void setViewModel(ViewClickListener viewModel);

	public ViewClickListener getViewModel() {
	  return viewModel;
	}

	public static BaseToolbarBinding bind(View v) {
		return bind(v, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static BaseToolbarBinding bind(View view, Object component) {
		return (BaseToolbarBinding) ViewDataBinding.bind(component, view, 2131558467);
	}
}

/*
 * Abstract base that holds the StatesView handed in by a subclass constructor and passes the
 * remaining arguments to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.widget.StatesView;

public abstract class StatesViewBinding extends ViewDataBinding {
    public final StatesView statesView;

    protected StatesViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StatesView statesView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statesView = statesView;
    }
}

/*
 * Abstract holder for a screen with a states view, an included toolbar binding and a WebView, all
 * supplied by a concrete subclass and kept as final public fields.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StatesBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final com.caldarel.android.ui.widget.StatesView statesView;
    /**
     * The toolbar is a nested binding object rather than a view, and its own views are reached
     * through it.
     */
    @NonNull
    public final BaseToolbarBinding toolbarComponent;
    @NonNull
    public final WebView webView;

    protected StatesBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.caldarel.android.ui.widget.StatesView statesView
        , BaseToolbarBinding toolbarComponent
        , WebView webView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.statesView = statesView;
        this.toolbarComponent = toolbarComponent;
        this.webView = webView;
    }

}

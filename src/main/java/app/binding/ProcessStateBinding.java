/*
 * Stores the views passed to its constructor in final fields and keeps a loading flag and a
 * process state for subclasses to bind. Only setProcessState is abstract, so each subclass decides
 * whether setting the state also schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.common.BaseViewModel;
import com.caldarel.android.ui.widget.button.ProgressButton;

/**
 * Base for layouts with a progress button, a scroll view, a title and an included toolbarComponent.
 * Subclasses decide how the process state reaches these views.
 */
public abstract class ProcessStateBinding extends ViewDataBinding {
    /**
     * No setter or getter for loading is declared here, so only a subclass writes or reads it.
     */
    protected Boolean loading;
    protected BaseViewModel.ProcessViewModelState processState;

    public final ProgressButton progressButton;
    public final ScrollView scrollView;
    public final TextView titleView;
    public final BaseToolbarBinding toolbarComponent;

    protected ProcessStateBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressButton progressButton, ScrollView scrollView, TextView titleView, BaseToolbarBinding toolbarComponent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressButton = progressButton;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.toolbarComponent = toolbarComponent;
    }

    /**
     * An implementation must store the value in processState for getProcessState to return it.
     */
    public abstract void setProcessState(BaseViewModel.ProcessViewModelState processState);

    public BaseViewModel.ProcessViewModelState getProcessState() {
      return processState;
    }
}

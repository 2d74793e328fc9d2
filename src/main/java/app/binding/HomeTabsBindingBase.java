/*
 * Abstract holder for the tab screen's three views, filled by the concrete binding that locates
 * them; it only stores references and leaves binding logic to the subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.widget.HomeTabLayout;

public abstract class HomeTabsBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.caldarel.android.ui.widget.ViewPagerPointFixed pager;
    @NonNull
    public final HomeTabLayout tabs;

    protected HomeTabsBindingBase(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.caldarel.android.ui.widget.ViewPagerPointFixed pager
        , HomeTabLayout tabLayout
        ) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks;
        // the concrete class passes 0.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.pager = pager;
        // The tabLayout argument is exposed as tabs.
        this.tabs = tabLayout;
    }

}

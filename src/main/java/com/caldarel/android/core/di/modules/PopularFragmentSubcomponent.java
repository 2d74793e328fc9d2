/*
 * Builds the injector for one PopularFragment: dagger-android calls the Factory with the fragment,
 * the fragment becomes bindable inside this graph, and the injector then fills it from what the
 * parent provides.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.popular.PopularFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects PopularFragment, which the /popular link opens. It installs no module, so it relies
 * entirely on parent bindings.
 */
@Subcomponent
public interface PopularFragmentSubcomponent extends AndroidInjector<PopularFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PopularFragment> {
        @Override
        PopularFragmentSubcomponent create(@BindsInstance PopularFragment instance);
    }
}

/*
 * Declares a Dagger subcomponent with no modules of its own for injecting a HomeFragment, so it
 * draws only on parent bindings.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.home.HomeFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {
        @Override
        HomeFragmentSubcomponent create(@BindsInstance HomeFragment instance);
    }
}

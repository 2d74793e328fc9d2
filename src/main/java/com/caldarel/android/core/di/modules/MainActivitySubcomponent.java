/*
 * Declares the Dagger subcomponent that injects a MainActivity, with SpareModule's bindings added
 * to what the parent graph offers.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.main.MainActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SpareModule.class)
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {
        @Override
        MainActivitySubcomponent create(@BindsInstance MainActivity instance);
    }
}

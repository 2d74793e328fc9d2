/*
 * Declares the Dagger subcomponent that injects a SplashScreenActivity, adding SpareModule's
 * bindings to those inherited from the parent graph.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.splash.SplashScreenActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SpareModule.class)
public interface SplashScreenActivitySubcomponent extends AndroidInjector<SplashScreenActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashScreenActivity> {
        @Override
        SplashScreenActivitySubcomponent create(@BindsInstance SplashScreenActivity instance);
    }
}

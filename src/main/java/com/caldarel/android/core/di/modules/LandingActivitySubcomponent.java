/*
 * Declares the Dagger subcomponent that injects a LandingActivity, adding SpareModule's bindings
 * to those inherited from the parent.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.landing.LandingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SpareModule.class)
public interface LandingActivitySubcomponent extends AndroidInjector<LandingActivity> {

    /**
     * Members of an interface are public anyway, so this modifier changes nothing.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LandingActivity> {
        @Override
        LandingActivitySubcomponent create(@BindsInstance LandingActivity instance);
    }
}

/*
 * Declares the Dagger subcomponent that injects an AuthActivity, with SpareModule's bindings added
 * to what the parent graph offers.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.profile.auth.AuthActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SpareModule.class)
public interface AuthActivitySubcomponent extends AndroidInjector<AuthActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AuthActivity> {
        @Override
        AuthActivitySubcomponent create(@BindsInstance AuthActivity instance);
    }
}

/*
 * Declares the Dagger subcomponent that injects a PrivacyActivity, with SpareModule's bindings
 * added to what the parent graph offers.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.profile.privacy.PrivacyActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SpareModule.class)
public interface PrivacyActivitySubcomponent extends AndroidInjector<PrivacyActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrivacyActivity> {
        @Override
        PrivacyActivitySubcomponent create(@BindsInstance PrivacyActivity instance);
    }
}

/*
 * Declares the Dagger subcomponent that injects a ProfileDeleteActivity, adding SpareModule's
 * bindings to those inherited from the parent graph.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.profile.delete.ProfileDeleteActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SpareModule.class)
public interface ProfileDeleteActivitySubcomponent extends AndroidInjector<ProfileDeleteActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileDeleteActivity> {
        @Override
        ProfileDeleteActivitySubcomponent create(@BindsInstance ProfileDeleteActivity instance);
    }
}

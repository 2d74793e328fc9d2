/*
 * Per-fragment injector for SettingsFragment; it declares no modules, so each dependency it
 * injects comes from its parent component.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.profile.settings.SettingsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SettingsSubcomponent extends AndroidInjector<SettingsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {
        @Override
        SettingsSubcomponent create(@BindsInstance SettingsFragment instance);
    }
}

/*
 * Declares a Dagger subcomponent without modules of its own for injecting a
 * NotificationSettingsFragment; every binding it needs comes from the parent graph.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.profile.settings.notification.NotificationSettingsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface NotificationSettingsFragmentSubcomponent extends AndroidInjector<NotificationSettingsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationSettingsFragment> {
        @Override
        NotificationSettingsFragmentSubcomponent create(@BindsInstance NotificationSettingsFragment instance);
    }
}

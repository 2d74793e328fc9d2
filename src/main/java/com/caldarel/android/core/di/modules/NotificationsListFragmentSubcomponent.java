/*
 * Declares a Dagger subcomponent without modules of its own for injecting a
 * NotificationsListFragment; every binding it needs comes from the parent graph.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.notifications.NotificationsListFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface NotificationsListFragmentSubcomponent extends AndroidInjector<NotificationsListFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationsListFragment> {
        @Override
        NotificationsListFragmentSubcomponent create(@BindsInstance NotificationsListFragment instance);
    }
}

/*
 * Builds a dagger.android injector for ActivateEmailFragment; it declares no modules, so every
 * binding it injects comes from its parent component.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.profile.settings.notification.ActivateEmailFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivateEmailSubcomponent extends AndroidInjector<ActivateEmailFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActivateEmailFragment> {
        /**
         * The fragment passed in becomes a binding inside this subcomponent.
         */
        @Override
        ActivateEmailSubcomponent create(@BindsInstance ActivateEmailFragment instance);
    }
}

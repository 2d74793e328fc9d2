/*
 * Gives dagger.android an injector for ProfilePasswordResetFragment. It has no modules of its own,
 * so every dependency comes from the enclosing component.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.profile.recover.ProfilePasswordResetFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProfilePasswordResetSubcomponent extends AndroidInjector<ProfilePasswordResetFragment> {

    /**
     * The fragment passed to create becomes a binding available inside this subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfilePasswordResetFragment> {
        @Override
        ProfilePasswordResetSubcomponent create(@BindsInstance ProfilePasswordResetFragment instance);
    }
}

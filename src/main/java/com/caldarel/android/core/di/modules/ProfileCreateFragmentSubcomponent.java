/*
 * Declares a Dagger subcomponent with no modules of its own that injects a ProfileCreateFragment
 * using only parent bindings.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.profile.create.ProfileCreateFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProfileCreateFragmentSubcomponent extends AndroidInjector<ProfileCreateFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileCreateFragment> {
        @Override
        ProfileCreateFragmentSubcomponent create(@BindsInstance ProfileCreateFragment instance);
    }
}

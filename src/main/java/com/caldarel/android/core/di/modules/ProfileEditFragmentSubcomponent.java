/*
 * Declares a Dagger subcomponent with no modules of its own that injects a ProfileEditFragment
 * using only parent bindings.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.profile.edit.ProfileEditFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProfileEditFragmentSubcomponent extends AndroidInjector<ProfileEditFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileEditFragment> {
        @Override
        ProfileEditFragmentSubcomponent create(@BindsInstance ProfileEditFragment instance);
    }
}

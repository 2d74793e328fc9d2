/*
 * Declares a Dagger subcomponent with no modules of its own that injects a ProfileAuthFragment
 * using only parent bindings.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.profile.auth.ProfileAuthFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProfileAuthFragmentSubcomponent extends AndroidInjector<ProfileAuthFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileAuthFragment> {
        @Override
        ProfileAuthFragmentSubcomponent create(@BindsInstance ProfileAuthFragment instance);
    }
}

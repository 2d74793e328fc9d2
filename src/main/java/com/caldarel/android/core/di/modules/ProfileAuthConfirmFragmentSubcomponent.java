/*
 * Declares a Dagger subcomponent without modules of its own for injecting a
 * ProfileAuthConfirmFragment; its bindings all come from the parent graph.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.profile.confirm.ProfileAuthConfirmFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProfileAuthConfirmFragmentSubcomponent extends AndroidInjector<ProfileAuthConfirmFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileAuthConfirmFragment> {
        @Override
        ProfileAuthConfirmFragmentSubcomponent create(@BindsInstance ProfileAuthConfirmFragment instance);
    }
}

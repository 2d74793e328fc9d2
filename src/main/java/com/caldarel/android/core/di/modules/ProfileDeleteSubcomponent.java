/*
 * Builds a per-fragment injector for ProfileDeleteFragment; since it declares no modules, its
 * bindings are resolved from the parent component.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.profile.delete.ProfileDeleteFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProfileDeleteSubcomponent extends AndroidInjector<ProfileDeleteFragment> {

    /**
     * create binds the fragment instance into this subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileDeleteFragment> {
        @Override
        ProfileDeleteSubcomponent create(@BindsInstance ProfileDeleteFragment instance);
    }
}

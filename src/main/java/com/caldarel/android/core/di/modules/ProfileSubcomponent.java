/*
 * Supplies the dagger.android injector for ProfileFragment; with no modules declared, every
 * binding it uses comes from the parent component.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.profile.user.ProfileFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProfileSubcomponent extends AndroidInjector<ProfileFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileFragment> {
        @Override
        ProfileSubcomponent create(@BindsInstance ProfileFragment instance);
    }
}

/*
 * Per-fragment injector for ProfilePrivacyFragment; it lists no modules, so it draws all of its
 * bindings from the parent component.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.profile.privacy.ProfilePrivacyFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProfilePrivacySubcomponent extends AndroidInjector<ProfilePrivacyFragment> {

    /**
     * create makes the given fragment injectable here.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfilePrivacyFragment> {
        @Override
        ProfilePrivacySubcomponent create(@BindsInstance ProfilePrivacyFragment instance);
    }
}

/*
 * Supplies the dagger.android injector for GoogleAuthorizationFragment; lacking modules of its
 * own, it takes every binding from its parent component.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.authorization.GoogleAuthorizationFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GoogleAuthorizeSubcomponent extends AndroidInjector<GoogleAuthorizationFragment> {

    /**
     * The fragment passed to create becomes injectable here.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GoogleAuthorizationFragment> {
        @Override
        GoogleAuthorizeSubcomponent create(@BindsInstance GoogleAuthorizationFragment instance);
    }
}

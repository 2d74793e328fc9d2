/*
 * Per-fragment injector for FbAuthorizeFragment; it declares no modules, so every dependency it
 * injects is resolved from the parent component.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.authorization.FbAuthorizeFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FbAuthorizeSubcomponent extends AndroidInjector<FbAuthorizeFragment> {

    /**
     * create binds the given fragment into this subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FbAuthorizeFragment> {
        @Override
        FbAuthorizeSubcomponent create(@BindsInstance FbAuthorizeFragment instance);
    }
}

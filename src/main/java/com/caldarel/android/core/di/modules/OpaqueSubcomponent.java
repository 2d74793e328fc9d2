/*
 * Declares a Dagger subcomponent with no modules of its own that injects a FallbackFragment from
 * parent bindings.
 */
package com.caldarel.android.core.di.modules;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import fallback.FallbackFragment;

@Subcomponent
public interface OpaqueSubcomponent extends AndroidInjector<FallbackFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FallbackFragment> {
        @Override
        OpaqueSubcomponent create(@BindsInstance FallbackFragment instance);
    }
}

/*
 * Provides the injector for FeaturedFragment; it declares no modules, so the parent component
 * supplies all of its bindings.
 */
package com.caldarel.android.core.di.modules;

import feed.featured.FeaturedFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface NewsSubcomponent extends AndroidInjector<FeaturedFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FeaturedFragment> {
        @Override
        NewsSubcomponent create(@BindsInstance FeaturedFragment instance);
    }
}

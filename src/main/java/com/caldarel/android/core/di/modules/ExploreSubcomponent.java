/*
 * Builds the dagger.android injector for ExploreFragment; with no modules declared, every binding
 * comes from the parent component.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.explore.list.ExploreFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ExploreSubcomponent extends AndroidInjector<ExploreFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExploreFragment> {
        @Override
        ExploreSubcomponent create(@BindsInstance ExploreFragment instance);
    }
}

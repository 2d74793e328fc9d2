/*
 * Builds the dagger.android injector for RubricFragment; having no modules, it resolves all of its
 * bindings from the parent component.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.explore.rubric.RubricFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RubricSubcomponent extends AndroidInjector<RubricFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RubricFragment> {
        @Override
        RubricSubcomponent create(@BindsInstance RubricFragment instance);
    }
}

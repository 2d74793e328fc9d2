/*
 * Declares the Dagger subcomponent that injects a FavoriteRubricActivity, adding SpareModule's
 * bindings to those inherited from the parent graph.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.wellemex.FavoriteRubricActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SpareModule.class)
public interface FavoriteRubricActivitySubcomponent extends AndroidInjector<FavoriteRubricActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavoriteRubricActivity> {
        @Override
        FavoriteRubricActivitySubcomponent create(@BindsInstance FavoriteRubricActivity instance);
    }
}

/*
 * Injector subcomponent keyed on BaseFragment; it declares no modules of its own, so its bindings
 * are resolved from the parent graph.
 */
package com.caldarel.android.core.di.modules;

import app.injection.BaseFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ArticleSubcomponent extends AndroidInjector<BaseFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseFragment> {
        @Override
        ArticleSubcomponent create(@BindsInstance BaseFragment instance);
    }
}

/*
 * Supplies the injector that fills the @Inject members of AdsFragment, drawing all bindings from
 * the enclosing component because it declares no modules.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.quizzes.view.screen.ads.AdsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AdsSubcomponent extends AndroidInjector<AdsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AdsFragment> {
        @Override
        AdsSubcomponent create(@BindsInstance AdsFragment instance);
    }
}

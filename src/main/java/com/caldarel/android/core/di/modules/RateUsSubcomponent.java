/*
 * Supplies the injector for RateUsFragment; it declares no modules, so the parent component
 * provides every binding it injects.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.rate_us.RateUsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RateUsSubcomponent extends AndroidInjector<RateUsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RateUsFragment> {
        @Override
        RateUsSubcomponent create(@BindsInstance RateUsFragment instance);
    }
}

/*
 * Declares the Dagger subcomponent that injects a WebviewActivity, with SpareModule's bindings
 * added to what the parent graph offers.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.browser.WebviewActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SpareModule.class)
public interface WebviewActivitySubcomponent extends AndroidInjector<WebviewActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebviewActivity> {
        @Override
        WebviewActivitySubcomponent create(@BindsInstance WebviewActivity instance);
    }
}

/*
 * Declares the Dagger subcomponent that injects a PaymentActivity, adding SpareModule's bindings
 * to those inherited from the parent graph.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.payment.PaymentActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SpareModule.class)
public interface PaymentActivitySubcomponent extends AndroidInjector<PaymentActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentActivity> {
        @Override
        PaymentActivitySubcomponent create(@BindsInstance PaymentActivity instance);
    }
}

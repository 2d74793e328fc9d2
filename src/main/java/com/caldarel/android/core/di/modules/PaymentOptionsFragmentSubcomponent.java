/*
 * Declares a Dagger subcomponent with no modules of its own that injects a PaymentOptionsFragment
 * using only parent bindings.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.payment.screens.options.PaymentOptionsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PaymentOptionsFragmentSubcomponent extends AndroidInjector<PaymentOptionsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentOptionsFragment> {
        @Override
        PaymentOptionsFragmentSubcomponent create(@BindsInstance PaymentOptionsFragment instance);
    }
}

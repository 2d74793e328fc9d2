/*
 * Declares a Dagger subcomponent with no modules of its own that injects a PaymentSuccessFragment
 * using only parent bindings.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.payment.screens.success.PaymentSuccessFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PaymentSuccessFragmentSubcomponent extends AndroidInjector<PaymentSuccessFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentSuccessFragment> {
        @Override
        PaymentSuccessFragmentSubcomponent create(@BindsInstance PaymentSuccessFragment instance);
    }
}

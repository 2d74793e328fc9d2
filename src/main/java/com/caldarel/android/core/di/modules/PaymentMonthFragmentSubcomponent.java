/*
 * Declares a Dagger subcomponent with no modules of its own that injects a PaymentMonthFragment
 * using only parent bindings.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.payment.screens.month.PaymentMonthFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PaymentMonthFragmentSubcomponent extends AndroidInjector<PaymentMonthFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentMonthFragment> {
        @Override
        PaymentMonthFragmentSubcomponent create(@BindsInstance PaymentMonthFragment instance);
    }
}

/*
 * Declares a Dagger subcomponent with no modules of its own that injects a PaymentErrorFragment
 * using only parent bindings.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.payment.screens.error.PaymentErrorFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PaymentErrorFragmentSubcomponent extends AndroidInjector<PaymentErrorFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentErrorFragment> {
        @Override
        PaymentErrorFragmentSubcomponent create(@BindsInstance PaymentErrorFragment instance);
    }
}

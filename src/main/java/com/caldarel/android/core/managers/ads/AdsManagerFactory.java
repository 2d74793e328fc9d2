package com.caldarel.android.core.managers.ads;

import android.content.Context;

import com.caldarel.android.core.interceptor.SettingsInteractor;
import com.caldarel.android.core.managers.consent.ConsentManager;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds a new AdsManager on each get(). The CoroutineScope value is passed through unchanged as the second
 * constructor argument.
 */
public final class AdsManagerFactory implements Factory<AdsManager> {
    private final Provider<Context> contextProvider;
    private final Provider<CoroutineScope> dispatcherProvider;
    private final Provider<SettingsInteractor> interceptorProvider;
    /**
     * adsConfigProvider supplies the PaymentManager that AdsConfigFactory builds, not a config
     * object.
     */
    private final Provider<PaymentManager> adsConfigProvider;
    private final Provider<ConsentManager> consentManagerProvider;

    public AdsManagerFactory(Provider<Context> contextProvider, Provider<CoroutineScope> dispatcherProvider, Provider<SettingsInteractor> interceptorProvider, Provider<PaymentManager> adsConfigProvider, Provider<ConsentManager> consentManagerProvider) {
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.interceptorProvider = interceptorProvider;
        this.adsConfigProvider = adsConfigProvider;
        this.consentManagerProvider = consentManagerProvider;
    }

    public static AdsManagerFactory create(Provider<Context> contextProvider, Provider<CoroutineScope> dispatcherProvider, Provider<SettingsInteractor> interceptorProvider, Provider<PaymentManager> adsConfigProvider, Provider<ConsentManager> consentManagerProvider) {
        return new AdsManagerFactory(contextProvider, dispatcherProvider, interceptorProvider, adsConfigProvider, consentManagerProvider);
    }

    public static AdsManager newInstance(Context context, CoroutineScope dispatcher, SettingsInteractor settingsInteractor, PaymentManager paymentManager, ConsentManager consentManager) {
        return new AdsManager(context, dispatcher, settingsInteractor, paymentManager, consentManager);
    }

    @Override
    public AdsManager get() {
        // Argument order must match the AdsManager constructor: Context, CoroutineScope, SettingsInteractor,
        // PaymentManager, ConsentManager. ConsentManager also takes a PaymentManager, so whether
        // both get the same instance depends on the provider bindings.
        return newInstance(contextProvider.get(), dispatcherProvider.get(), interceptorProvider.get(), adsConfigProvider.get(), consentManagerProvider.get());
    }
}

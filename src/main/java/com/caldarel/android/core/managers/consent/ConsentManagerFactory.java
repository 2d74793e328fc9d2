/*
 * Creates ConsentManager objects for injection. get() reads a PaymentManager, a ConsentStorage and
 * a ConsentShowScheduler from the three providers and passes them to the constructor through
 * newInstance, which can also be called directly with values the caller already has.
 */
package com.caldarel.android.core.managers.consent;

import com.caldarel.android.core.managers.ads.PaymentManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConsentManagerFactory implements Factory<ConsentManager> {
    private final Provider<PaymentManager> adsManagerProvider;
    private final Provider<ConsentStorage> storageProvider;
    private final Provider<ConsentShowScheduler> policyProvider;

    public ConsentManagerFactory(Provider<PaymentManager> adsManagerProvider, Provider<ConsentStorage> storageProvider, Provider<ConsentShowScheduler> policyProvider) {
        this.adsManagerProvider = adsManagerProvider;
        this.storageProvider = storageProvider;
        this.policyProvider = policyProvider;
    }

    public static ConsentManagerFactory create(Provider<PaymentManager> adsManagerProvider, Provider<ConsentStorage> storageProvider, Provider<ConsentShowScheduler> policyProvider) {
        return new ConsentManagerFactory(adsManagerProvider, storageProvider, policyProvider);
    }

    public static ConsentManager newInstance(PaymentManager adsManager, ConsentStorage storage, ConsentShowScheduler policy) {
        return new ConsentManager(adsManager, storage, policy);
    }

    @Override
    public ConsentManager get() {
        // A new ConsentManager is returned on every call. The dependencies are fetched in
        // constructor order, so if a provider throws, the exception leaves get() before the
        // constructor runs.
        return newInstance(adsManagerProvider.get(), storageProvider.get(), policyProvider.get());
    }
}

/*
 * Builds an AdInterstitialManager from an AdsManager, a RemoteConfigManager and a SessionManager.
 * On each get() call every provider is asked once, and the three values go to the constructor
 * through newInstance.
 */
package com.caldarel.android.core.managers.ads;

import javax.inject.Provider;

import app.core.managers.RemoteConfigManager;
import com.caldarel.android.core.managers.SessionManager;

import dagger.internal.Factory;

public final class AdsRepositoryFactory implements Factory<AdInterstitialManager> {
    private final Provider<AdsManager> adsManagerProvider;
    private final Provider<RemoteConfigManager> settingsProvider;
    private final Provider<SessionManager> analyticsProvider;

    public AdsRepositoryFactory(Provider<AdsManager> adsManagerProvider, Provider<RemoteConfigManager> settingsProvider, Provider<SessionManager> analyticsProvider) {
        this.adsManagerProvider = adsManagerProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static AdsRepositoryFactory create(Provider<AdsManager> adsManagerProvider, Provider<RemoteConfigManager> settingsProvider, Provider<SessionManager> analyticsProvider) {
        return new AdsRepositoryFactory(adsManagerProvider, settingsProvider, analyticsProvider);
    }

    public static AdInterstitialManager newInstance(AdsManager adsManager, RemoteConfigManager settings, SessionManager localySessionManager) {
        return new AdInterstitialManager(adsManager, settings, localySessionManager);
    }

    @Override
    public AdInterstitialManager get() {
        // Each provider is queried once per call, in constructor order, and the result is never
        // cached. Whether the AdsManager is shared with other consumers depends on that provider,
        // not on this factory.
        return newInstance(adsManagerProvider.get(), settingsProvider.get(), analyticsProvider.get());
    }
}

/*
 * Builds SplashViewModel instances: get() constructs a bare view model, sets its two base fields
 * through BaseViewModelMembersInjector, then sets five splash-specific fields through the static
 * setters of SplashControllerMembersInjector. Each of the seven providers is called once per
 * get(). The static create method and the constructor only store providers, so nothing is resolved
 * until get().
 */
package app.splash;

import com.caldarel.android.core.interceptor.SettingsInteractor;
import com.caldarel.android.core.managers.ads.AdsManager;

import app.core.AppExecutors;
import app.core.managers.RemoteConfigManager;
import app.core.managers.ThemeManager;
import app.injection.BaseViewModelMembersInjector;
import app.storage2.AppStorage;
import app.storage2.UserStorage;

import dagger.internal.Factory;

public final class SplashControllerFactory implements Factory<SplashViewModel> {
    private final javax.inject.Provider<AppExecutors> appProvider;
    private final javax.inject.Provider<UserStorage> repoProvider;
    /**
     * Supplies the AppStorage written to the view model's appSettings field.
     */
    private final javax.inject.Provider<AppStorage> adsProvider;
    /**
     * Supplies the RemoteConfigManager written to remoteConfigManager.
     */
    private final javax.inject.Provider<RemoteConfigManager> settingsProvider;
    private final javax.inject.Provider<AdsManager> adsManagerProvider;
    /**
     * Supplies the ThemeManager that ends up in the view model's pushManager field.
     */
    private final javax.inject.Provider<ThemeManager> trackerProvider;
    /**
     * Supplies the SettingsInteractor written to settingsInteractor.
     */
    private final javax.inject.Provider<SettingsInteractor> loggerProvider;

    public SplashControllerFactory(javax.inject.Provider<AppExecutors> appProvider, javax.inject.Provider<UserStorage> repoProvider, javax.inject.Provider<AppStorage> adsProvider, javax.inject.Provider<RemoteConfigManager> settingsProvider, javax.inject.Provider<AdsManager> adsManagerProvider, javax.inject.Provider<ThemeManager> trackerProvider, javax.inject.Provider<SettingsInteractor> loggerProvider) {
        this.appProvider = appProvider;
        this.repoProvider = repoProvider;
        this.adsProvider = adsProvider;
        this.settingsProvider = settingsProvider;
        this.adsManagerProvider = adsManagerProvider;
        this.trackerProvider = trackerProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public SplashViewModel get() {
        SplashViewModel instance = newInstance();
        // Base fields are set before the splash-specific ones; all assignments happen after
        // construction, so none of them are visible inside the SplashViewModel constructor.
        BaseViewModelMembersInjector.injectAppExecutors(instance, this.appProvider.get());
        BaseViewModelMembersInjector.injectUserStorage(instance, this.repoProvider.get());
        SplashControllerMembersInjector.injectAdsConfig(instance, this.adsProvider.get());
        SplashControllerMembersInjector.injectSettings(instance, this.settingsProvider.get());
        SplashControllerMembersInjector.injectAdsManager(instance, this.adsManagerProvider.get());
        SplashControllerMembersInjector.injectTracker(instance, this.trackerProvider.get());
        SplashControllerMembersInjector.injectLogger(instance, this.loggerProvider.get());
        return instance;
    }

    public static SplashControllerFactory create(javax.inject.Provider<AppExecutors> appProvider, javax.inject.Provider<UserStorage> repoProvider, javax.inject.Provider<AppStorage> adsProvider, javax.inject.Provider<RemoteConfigManager> settingsProvider, javax.inject.Provider<AdsManager> adsManagerProvider, javax.inject.Provider<ThemeManager> trackerProvider, javax.inject.Provider<SettingsInteractor> loggerProvider) {
        return new SplashControllerFactory(appProvider, repoProvider, adsProvider, settingsProvider, adsManagerProvider, trackerProvider, loggerProvider);
    }

    /**
     * Creates the view model without injecting anything; get() is the path that fills all seven
     * fields.
     */
    public static SplashViewModel newInstance() {
        return new SplashViewModel();
    }
}

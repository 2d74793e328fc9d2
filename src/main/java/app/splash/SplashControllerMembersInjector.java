/*
 * Holds the static setters that SplashControllerFactory uses to write five dependencies into
 * SplashViewModel fields. Each one is a plain field assignment, and the field names do not always
 * follow the types: the AppStorage goes to appSettings and the ThemeManager goes to pushManager.
 */
package app.splash;

import com.caldarel.android.core.interceptor.SettingsInteractor;
import com.caldarel.android.core.managers.ads.AdsManager;

import app.core.managers.RemoteConfigManager;
import app.core.managers.ThemeManager;
import app.storage2.AppStorage;

import dagger.MembersInjector;

public final class SplashControllerMembersInjector implements MembersInjector<SplashViewModel> {
    public static void injectAdsConfig(SplashViewModel viewModel, AppStorage config) {
        viewModel.appSettings = config;
    }

    public static void injectSettings(SplashViewModel viewModel, RemoteConfigManager settings) {
        viewModel.remoteConfigManager = settings;
    }

    public static void injectAdsManager(SplashViewModel viewModel, AdsManager manager) {
        viewModel.adsManager = manager;
    }

    public static void injectTracker(SplashViewModel viewModel, ThemeManager tracker) {
        viewModel.pushManager = tracker;
    }

    public static void injectLogger(SplashViewModel viewModel, SettingsInteractor logger) {
        viewModel.settingsInteractor = logger;
    }
}

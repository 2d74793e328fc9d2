/*
 * Builds an ArticleListManager through field injection rather than constructor arguments.
 * newInstance calls the no-argument constructor, and get() then writes six dependencies into the
 * new object through the static methods of ArticleListManagerInjector. Because the fields are set
 * after construction, the ArticleListManager constructor runs while all six are still null. Each
 * get() call reads every provider once and returns a new manager.
 */
package com.caldarel.android.ui.screens.article_details;

import com.caldarel.android.core.interceptor.UserInteractor;
import com.caldarel.android.core.managers.ads.AdsManager;

import dagger.internal.Factory;

import app.core.managers.AppStateProvider;
import app.push.ArticlePushManager;
import app.session2.SessionRefresher;
import app.storage2.AppStorage;

import javax.inject.Provider;

public final class ArticleListManagerFactory implements Factory<ArticleListManager> {
    private final Provider<SessionRefresher> sourceProvider;
    private final Provider<AppStorage> settingsProvider;
    private final Provider<AdsManager> adsManagerProvider;
    private final Provider<ArticlePushManager> repositoryProvider;
    private final Provider<UserInteractor> interceptorProvider;
    private final Provider<AppStateProvider> analyticsProvider;

    public ArticleListManagerFactory(Provider<SessionRefresher> sourceProvider, Provider<AppStorage> settingsProvider, Provider<AdsManager> adsManagerProvider, Provider<ArticlePushManager> repositoryProvider, Provider<UserInteractor> interceptorProvider, Provider<AppStateProvider> analyticsProvider) {
        this.sourceProvider = sourceProvider;
        this.settingsProvider = settingsProvider;
        this.adsManagerProvider = adsManagerProvider;
        this.repositoryProvider = repositoryProvider;
        this.interceptorProvider = interceptorProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static ArticleListManagerFactory create(Provider<SessionRefresher> sourceProvider, Provider<AppStorage> settingsProvider, Provider<AdsManager> adsManagerProvider, Provider<ArticlePushManager> repositoryProvider, Provider<UserInteractor> interceptorProvider, Provider<AppStateProvider> analyticsProvider) {
        return new ArticleListManagerFactory(sourceProvider, settingsProvider, adsManagerProvider, repositoryProvider, interceptorProvider, analyticsProvider);
    }

    /**
     * Returns a bare manager with none of its dependencies set. A caller that uses it directly
     * must run the injector methods itself.
     */
    public static ArticleListManager newInstance() {
        return new ArticleListManager();
    }

    @Override
    public ArticleListManager get() {
        // The six writes are independent field assignments. Their order matters only if a
        // provider's get() has side effects.
        ArticleListManager instance = newInstance();
        // sourceProvider supplies the SessionRefresher, which the injector stores in the manager's
        // subscribeCTAManager field.
        ArticleListManagerInjector.injectSessionRefresher(instance, sourceProvider.get());
        ArticleListManagerInjector.injectAppStorage(instance, settingsProvider.get());
        ArticleListManagerInjector.injectAdsManager(instance, adsManagerProvider.get());
        ArticleListManagerInjector.injectArticlePushManager(instance, repositoryProvider.get());
        ArticleListManagerInjector.injectUserInteractor(instance, interceptorProvider.get());
        ArticleListManagerInjector.injectAppStateProvider(instance, analyticsProvider.get());
        return instance;
    }
}

/*
 * Writes six dependencies into an ArticleListManager, one static method per field;
 * ArticleListManagerFactory.get() calls all six right after construction. The injectMembers
 * override throws UnsupportedOperationException, so only the static methods can be used.
 */
package com.caldarel.android.ui.screens.article_details;

import com.caldarel.android.core.interceptor.UserInteractor;
import com.caldarel.android.core.managers.ads.AdsManager;

import dagger.MembersInjector;

import app.core.managers.AppStateProvider;
import app.push.ArticlePushManager;
import app.session2.SessionRefresher;
import app.storage2.AppStorage;

public final class ArticleListManagerInjector implements MembersInjector<ArticleListManager>{
    public ArticleListManagerInjector() { }

    // Members are injected through the static methods below.
    @Override
    public void injectMembers(ArticleListManager instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectAdsManager(ArticleListManager instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }

    public static void injectAppStorage(ArticleListManager instance, AppStorage appStorage) {
        // The AppStorage is stored in the field named contentStorage.
        instance.contentStorage = appStorage;
    }

    public static void injectAppStateProvider(ArticleListManager instance, AppStateProvider appStateProvider) {
        instance.appStateProvider = appStateProvider;
    }

    public static void injectArticlePushManager(ArticleListManager instance, ArticlePushManager articlePushManager) {
        instance.articlePushManager = articlePushManager;
    }

    public static void injectSessionRefresher(ArticleListManager instance, SessionRefresher sessionRefresher) {
        // The SessionRefresher is stored in the field named subscribeCTAManager, so code that
        // reads subscribeCTAManager is reading this session refresher.
        instance.subscribeCTAManager = sessionRefresher;
    }

    public static void injectUserInteractor(ArticleListManager instance, UserInteractor userInteractor) {
        instance.userInteractor = userInteractor;
    }
}

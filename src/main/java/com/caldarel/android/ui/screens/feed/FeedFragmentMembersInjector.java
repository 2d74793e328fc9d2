/*
 * Puts eight dependencies into a FeedViewModel by plain field assignment: an AdsManager, an
 * AppStorage, an ArticleInteractor, an ArticlePushCtaVmc, an ArticlePushManager, a ThemeManager, a
 * FavoritesInteractor and a RemoteConfigManager. The constructor and create store one Provider per
 * dependency. injectMembers reads each once and hands the value to a public static setter, and
 * those setters can also be called alone to set one field. Nothing here checks for null, so a
 * provider that returns null leaves that field null.
 */
package com.caldarel.android.ui.screens.feed;

import com.caldarel.android.core.interceptor.ArticleInteractor;
import com.caldarel.android.core.managers.ads.AdsManager;

import app.storage2.AppStorage;

import app.push.ArticlePushManager;

import app.push3.ArticlePushCtaVmc;

import app.core.managers.ThemeManager;
import app.core.managers.RemoteConfigManager;

import favorites.FavoritesInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFragmentMembersInjector implements MembersInjector<FeedViewModel> {
  @Override
  public void injectMembers(FeedViewModel instance) {
    injectAdsManager(instance, adsManagerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectSession(instance, sessionProvider.get());
    injectNavigationRouter(instance, navigationRouterProvider.get());
    injectPreferencesStore(instance, preferencesStoreProvider.get());
    injectFeedController(instance, feedControllerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectDataSource(instance, dataSourceProvider.get());
  }

  /**
   * The eight type arguments all differ, so passing providers in the wrong order fails to compile
   * instead of wiring an object into the wrong field.
   */
  public FeedFragmentMembersInjector(Provider<AdsManager> adsManagerProvider1,
      Provider<AppStorage> analyticsTrackerProvider1,
      Provider<ArticleInteractor> sessionProvider1,
      Provider<ArticlePushCtaVmc> navigationRouterProvider1,
      Provider<ArticlePushManager> preferencesStoreProvider1,
      Provider<ThemeManager> feedControllerProvider1, Provider<FavoritesInteractor> eventBusProvider1,
      Provider<RemoteConfigManager> dataSourceProvider1) {
    this.adsManagerProvider = adsManagerProvider1;
    this.analyticsTrackerProvider = analyticsTrackerProvider1;
    this.sessionProvider = sessionProvider1;
    this.navigationRouterProvider = navigationRouterProvider1;
    this.preferencesStoreProvider = preferencesStoreProvider1;
    this.feedControllerProvider = feedControllerProvider1;
    this.eventBusProvider = eventBusProvider1;
    this.dataSourceProvider = dataSourceProvider1;
  }

  /**
   * Only forwards to the constructor, keeping the same argument order.
   */
  public static FeedFragmentMembersInjector create(Provider<AdsManager> adsManagerProvider1,
      Provider<AppStorage> analyticsTrackerProvider1,
      Provider<ArticleInteractor> sessionProvider1,
      Provider<ArticlePushCtaVmc> navigationRouterProvider1,
      Provider<ArticlePushManager> preferencesStoreProvider1,
      Provider<ThemeManager> feedControllerProvider1, Provider<FavoritesInteractor> eventBusProvider1,
      Provider<RemoteConfigManager> dataSourceProvider1) {
    return new FeedFragmentMembersInjector(adsManagerProvider1, analyticsTrackerProvider1, sessionProvider1, navigationRouterProvider1, preferencesStoreProvider1, feedControllerProvider1, eventBusProvider1, dataSourceProvider1);
  }

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<AppStorage> analyticsTrackerProvider;

  private final Provider<ArticleInteractor> sessionProvider;

  private final Provider<ArticlePushCtaVmc> navigationRouterProvider;

  private final Provider<ArticlePushManager> preferencesStoreProvider;

  private final Provider<ThemeManager> feedControllerProvider;

  private final Provider<FavoritesInteractor> eventBusProvider;

  private final Provider<RemoteConfigManager> dataSourceProvider;

  public static void injectAdsManager(FeedViewModel instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  /**
   * The AppStorage ends up in appStorage. As with each setter here, the field written is what
   * counts when tracing a value, not the parameter name.
   */
  public static void injectAnalyticsTracker(FeedViewModel instance,
      AppStorage analyticsTracker) {
    instance.appStorage = analyticsTracker;
  }

  public static void injectSession(FeedViewModel instance, ArticleInteractor session) {
    instance.articleInteractor = session;
  }

  /**
   * The ArticlePushCtaVmc is stored in articleNotificationFeedCTAVMC.
   */
  public static void injectNavigationRouter(FeedViewModel instance,
      ArticlePushCtaVmc navigationRouter) {
    instance.articleNotificationFeedCTAVMC = navigationRouter;
  }

  public static void injectPreferencesStore(FeedViewModel instance,
      ArticlePushManager preferencesStore) {
    instance.articlePushManager = preferencesStore;
  }

  /**
   * The ThemeManager is stored in darkModeManager. The FavoritesInteractor and RemoteConfigManager
   * below go to favoritesInteractor and remoteConfigManager.
   */
  public static void injectFeedController(FeedViewModel instance,
      ThemeManager feedController) {
    instance.darkModeManager = feedController;
  }

  public static void injectEventBus(FeedViewModel instance, FavoritesInteractor eventBus) {
    instance.favoritesInteractor = eventBus;
  }

  public static void injectDataSource(FeedViewModel instance,
      RemoteConfigManager dataSource) {
    instance.remoteConfigManager = dataSource;
  }
}

/*
 * Fills seven fields of a FeedPageBuilder from providers: an AdsManager, an AppStorage, an
 * ArticlePushManager, a ThemeManager, a SessionRefresher, a RemoteConfigManager and a UserStorage.
 * The constructor keeps one Provider for each. injectMembers fetches each value once and passes it
 * to a public static setter, and each setter is a single unchecked field assignment. Five of these
 * types also go into FeedViewModel through FeedFragmentMembersInjector, but here they are written
 * into FeedPageBuilder's own fields.
 */
package com.caldarel.android.ui.screens.feed;

import com.caldarel.android.core.managers.ads.AdsManager;

import app.storage2.AppStorage;
import app.storage2.UserStorage;

import app.push.ArticlePushManager;

import app.core.managers.ThemeManager;
import app.core.managers.RemoteConfigManager;

import app.session2.SessionRefresher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedPageBuilderMembersInjector implements MembersInjector<FeedPageBuilder> {
  @Override
  public void injectMembers(FeedPageBuilder instance) {
    injectAdsManager(instance, adsManagerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectPreferencesStore(instance, preferencesStoreProvider.get());
    injectFeedController(instance, feedControllerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectDataSource(instance, dataSourceProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  /**
   * Every type argument differs, so a misordered argument is a compile error rather than a silent
   * miswiring.
   */
  public FeedPageBuilderMembersInjector(Provider<AdsManager> adsManagerProvider1,
      Provider<AppStorage> analyticsTrackerProvider1,
      Provider<ArticlePushManager> preferencesStoreProvider1,
      Provider<ThemeManager> feedControllerProvider1,
      Provider<SessionRefresher> imageLoaderProvider1,
      Provider<RemoteConfigManager> dataSourceProvider1,
      Provider<UserStorage> resourceManagerProvider1) {
    this.adsManagerProvider = adsManagerProvider1;
    this.analyticsTrackerProvider = analyticsTrackerProvider1;
    this.preferencesStoreProvider = preferencesStoreProvider1;
    this.feedControllerProvider = feedControllerProvider1;
    this.imageLoaderProvider = imageLoaderProvider1;
    this.dataSourceProvider = dataSourceProvider1;
    this.resourceManagerProvider = resourceManagerProvider1;
  }

  public static FeedPageBuilderMembersInjector create(Provider<AdsManager> adsManagerProvider1,
      Provider<AppStorage> analyticsTrackerProvider1,
      Provider<ArticlePushManager> preferencesStoreProvider1,
      Provider<ThemeManager> feedControllerProvider1,
      Provider<SessionRefresher> imageLoaderProvider1,
      Provider<RemoteConfigManager> dataSourceProvider1,
      Provider<UserStorage> resourceManagerProvider1) {
    return new FeedPageBuilderMembersInjector(adsManagerProvider1, analyticsTrackerProvider1, preferencesStoreProvider1, feedControllerProvider1, imageLoaderProvider1, dataSourceProvider1, resourceManagerProvider1);
  }

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<AppStorage> analyticsTrackerProvider;

  private final Provider<ArticlePushManager> preferencesStoreProvider;

  private final Provider<ThemeManager> feedControllerProvider;

  private final Provider<SessionRefresher> imageLoaderProvider;

  private final Provider<RemoteConfigManager> dataSourceProvider;

  private final Provider<UserStorage> resourceManagerProvider;

  /**
   * Direct writes like this need each FeedPageBuilder field to be visible from this package.
   */
  public static void injectAdsManager(FeedPageBuilder instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  /**
   * The AppStorage goes into appSettingsStorage.
   */
  public static void injectAnalyticsTracker(FeedPageBuilder instance,
      AppStorage analyticsTracker) {
    instance.appSettingsStorage = analyticsTracker;
  }

  public static void injectPreferencesStore(FeedPageBuilder instance,
      ArticlePushManager preferencesStore) {
    instance.articlePushManager = preferencesStore;
  }

  /**
   * The ThemeManager is stored in darkModeManager.
   */
  public static void injectFeedController(FeedPageBuilder instance,
      ThemeManager feedController) {
    instance.darkModeManager = feedController;
  }

  /**
   * The SessionRefresher is stored in mSubscribeCTAManager. Search for that field name when
   * tracing where this object is used.
   */
  public static void injectImageLoader(FeedPageBuilder instance,
      SessionRefresher imageLoader) {
    instance.mSubscribeCTAManager = imageLoader;
  }

  public static void injectDataSource(FeedPageBuilder instance,
      RemoteConfigManager dataSource) {
    instance.remoteConfigManager = dataSource;
  }

  /**
   * The UserStorage is stored in userStorage. Like the other setters, this keeps whatever is
   * passed, null included.
   */
  public static void injectResourceManager(FeedPageBuilder instance,
      UserStorage resourceManager) {
    instance.userStorage = resourceManager;
  }
}

/*
 * Sets three fields of a NotificationsListFragment: a TrendingNotificationManager into
 * mInAppNotificationManager, a NotificationInteractor into mNotificationsInteractor and a
 * RemoteConfigManager into mNotificationsRouter. Each value is read once per injectMembers call
 * and written with a public static setter that does no checking.
 */
package com.caldarel.android.ui.screens.notifications;

import com.caldarel.android.core.interceptor.NotificationInteractor;

import app.core.managers.TrendingNotificationManager;
import app.core.managers.RemoteConfigManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsListFragmentMembersInjector implements MembersInjector<NotificationsListFragment> {
  @Override
  public void injectMembers(NotificationsListFragment instance) {
    injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
    injectConnectivityInterceptor(instance, connectivityInterceptorProvider.get());
    injectDataSource(instance, dataSourceProvider.get());
  }

  /**
   * The three type arguments differ, so a provider cannot be passed in the wrong slot without a
   * compile error.
   */
  public NotificationsListFragmentMembersInjector(
      Provider<TrendingNotificationManager> notificationsRepositoryProvider1,
      Provider<NotificationInteractor> connectivityInterceptorProvider1,
      Provider<RemoteConfigManager> dataSourceProvider1) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider1;
    this.connectivityInterceptorProvider = connectivityInterceptorProvider1;
    this.dataSourceProvider = dataSourceProvider1;
  }

  public static NotificationsListFragmentMembersInjector create(
      Provider<TrendingNotificationManager> notificationsRepositoryProvider1,
      Provider<NotificationInteractor> connectivityInterceptorProvider1,
      Provider<RemoteConfigManager> dataSourceProvider1) {
    return new NotificationsListFragmentMembersInjector(notificationsRepositoryProvider1, connectivityInterceptorProvider1, dataSourceProvider1);
  }

  private final Provider<TrendingNotificationManager> notificationsRepositoryProvider;

  private final Provider<NotificationInteractor> connectivityInterceptorProvider;

  private final Provider<RemoteConfigManager> dataSourceProvider;

  /**
   * Writes the fragment's own mInAppNotificationManager, which is a different field from the view
   * model's inAppNotificationManager.
   */
  public static void injectNotificationsRepository(NotificationsListFragment instance,
      TrendingNotificationManager notificationsRepository) {
    instance.mInAppNotificationManager = notificationsRepository;
  }

  public static void injectConnectivityInterceptor(NotificationsListFragment instance,
      NotificationInteractor connectivityInterceptor) {
    instance.mNotificationsInteractor = connectivityInterceptor;
  }

  /**
   * The RemoteConfigManager is stored in mNotificationsRouter. Search for that field, not the
   * setter name, to find where it is used.
   */
  public static void injectDataSource(NotificationsListFragment instance,
      RemoteConfigManager dataSource) {
    instance.mNotificationsRouter = dataSource;
  }
}

/*
 * Fills the five dependency fields of an already constructed TrendingNotificationManager.
 * injectMembers reads each provider once, in the order context, executors, NotificationDao,
 * UserStorage, RemoteConfigManager, and hands the value to a static setter that writes straight to
 * the field; MainActivityInjectorFactory calls the same setters, so both paths leave the instance
 * in the same state.
 */
package app.core.managers;

import android.content.Context;

import app.core.AppExecutors;
import app.data.dao.NotificationDao;
import app.storage2.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<TrendingNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AppExecutors> appProvider;

  private final Provider<NotificationDao> analyticsProvider;

  private final Provider<UserStorage> sessionProvider;

  private final Provider<RemoteConfigManager> gsonProvider;

  public MainActivityMembersInjector(Provider<Context> contextProvider,
      Provider<AppExecutors> appProvider, Provider<NotificationDao> analyticsProvider,
      Provider<UserStorage> sessionProvider, Provider<RemoteConfigManager> gsonProvider) {
    this.contextProvider = contextProvider;
    this.appProvider = appProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(TrendingNotificationManager instance) {
    injectContext(instance, contextProvider.get());
    injectApp(instance, appProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSession(instance, sessionProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Each setter assigns the field directly with no null check, so a null passed in is stored as
   * is.
   */
  public static void injectContext(TrendingNotificationManager instance, Context context) {
    instance.mContext = context;
  }

  public static void injectApp(TrendingNotificationManager instance, AppExecutors app) {
    instance.mExecutors = app;
  }

  public static void injectAnalytics(TrendingNotificationManager instance,
      NotificationDao analytics) {
    instance.mNotificationDao = analytics;
  }

  public static void injectGson(TrendingNotificationManager instance, RemoteConfigManager gson) {
    instance.mRemoteConfigManager = gson;
  }

  public static void injectSession(TrendingNotificationManager instance, UserStorage session) {
    instance.mUserStorage = session;
  }
}

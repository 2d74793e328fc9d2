/*
 * Supplies TrendingNotificationManager instances: get() constructs one with the no-argument
 * constructor, then sets five dependencies through MainActivityMembersInjector's static setters,
 * reading each provider once per call. Provider fields are matched to setters by type rather than
 * name: analyticsProvider feeds injectAnalytics with a NotificationDao and gsonProvider feeds
 * injectGson with a RemoteConfigManager.
 */
package app.core.managers;

import android.content.Context;

import app.core.AppExecutors;
import app.data.dao.NotificationDao;
import app.storage2.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityInjectorFactory implements Factory<TrendingNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AppExecutors> appProvider;

  private final Provider<NotificationDao> analyticsProvider;

  private final Provider<UserStorage> sessionProvider;

  private final Provider<RemoteConfigManager> gsonProvider;

  public MainActivityInjectorFactory(Provider<Context> contextProvider,
      Provider<AppExecutors> appProvider, Provider<NotificationDao> analyticsProvider,
      Provider<UserStorage> sessionProvider, Provider<RemoteConfigManager> gsonProvider) {
    this.contextProvider = contextProvider;
    this.appProvider = appProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TrendingNotificationManager get() {
    // Members are set after construction, so the object is incomplete until all five calls below
    // have run, and its constructor cannot use them.
    TrendingNotificationManager instance = newInstance();
    MainActivityMembersInjector.injectContext(instance, contextProvider.get());
    MainActivityMembersInjector.injectApp(instance, appProvider.get());
    MainActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
    MainActivityMembersInjector.injectSession(instance, sessionProvider.get());
    MainActivityMembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static MainActivityInjectorFactory create(Provider<Context> contextProvider,
      Provider<AppExecutors> appProvider, Provider<NotificationDao> analyticsProvider,
      Provider<UserStorage> sessionProvider, Provider<RemoteConfigManager> gsonProvider) {
    return new MainActivityInjectorFactory(contextProvider, appProvider, analyticsProvider, sessionProvider, gsonProvider);
  }

  /**
   * Returns a bare instance with no dependencies set; a caller taking this path must inject the
   * members itself, for example through MainActivityMembersInjector.
   */
  public static TrendingNotificationManager newInstance() {
    return new TrendingNotificationManager();
  }
}

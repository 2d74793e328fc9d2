/*
 * Fills the dependency fields of an App instance. injectMembers takes one object from each
 * factory's static get provider and passes it to the matching static setter, which stores it in a
 * field of App. The setters are public, so one field can also be set on its own, outside this
 * sequence.
 */
package com.caldarel.android;

import app.core.AppExecutors;
import app.core.managers.ThemeManager;
import com.caldarel.android.core.interceptor.InterceptorChain;
import com.caldarel.android.core.interceptor.RequestInterceptor;
import com.caldarel.android.notification.FirebaseTokenManager;
import com.caldarel.android.utils.network.NetworkChangeReceiver;
import context.Logger;
import dagger.MembersInjector;
import events.EventTracker;
import session.IdUtils;

@SuppressWarnings("all")
public final class AppMembersInjector implements MembersInjector<App> {
  @Override
  public void injectMembers(final App instance) {
    // All nine setters run once, in this fixed order. If a factory or the cast below throws, the
    // fields after that point stay unassigned.
    injectEventTracker(instance, EventTracker_Factory.get.get());
    // The factory result is cast to RequestInterceptor before it is stored, so a value of any
    // other type fails here with ClassCastException.
    injectRequestInterceptor(instance, (RequestInterceptor)RequestInterceptor_Factory.get.get());
    injectNetworkState(instance, NetworkChangeReceiver_Factory.get.get());
    injectDataStore(instance, ThemeManager_Factory.get.get());
    injectPreferences(instance, AppExecutors_Factory.get.get());
    injectSessionManager(instance, IdUtils_Factory.get.get());
    injectLogger(instance, Logger_Factory.get.get());
    injectInterceptorChain(instance, InterceptorChain_Factory.get.get());
    injectTokenManager(instance, FirebaseTokenManager_Factory.get.get());
  }

  /**
   * Each setter overwrites its field with no check, so passing null clears that field on the App
   * instance.
   */
  public static void injectEventTracker(App instance, EventTracker eventTracker) {
    instance.appVersionManager = eventTracker;
  }

  public static void injectRequestInterceptor(App instance,
      RequestInterceptor requestInterceptor) {
    instance.articleInteractor = requestInterceptor;
  }

  public static void injectNetworkState(App instance, NetworkChangeReceiver networkState) {
    instance.connectionBroadcastReceiver = networkState;
  }

  public static void injectDataStore(App instance, ThemeManager dataStore) {
    instance.darkModeManager = dataStore;
  }

  public static void injectPreferences(App instance, AppExecutors preferences) {
    instance.componentManager = preferences;
  }

  public static void injectSessionManager(App instance, IdUtils sessionManager) {
    instance.idUtils = sessionManager;
  }

  public static void injectLogger(App instance, Logger logger) {
    instance.notificationChannels = logger;
  }

  public static void injectInterceptorChain(App instance, InterceptorChain interceptorChain) {
    instance.tempMessageInteractor = interceptorChain;
  }

  public static void injectTokenManager(App instance, FirebaseTokenManager tokenManager) {
    instance.tokenManager = tokenManager;
  }
}

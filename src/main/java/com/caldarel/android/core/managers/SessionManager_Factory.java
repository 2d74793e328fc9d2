/*
 * Lets a dependency-injection graph build a SessionManager. get() pulls an AppStorage and a
 * RemoteConfigManager from their providers and passes them to newInstance, which calls the
 * constructor.
 */
package com.caldarel.android.core.managers;

import app.storage2.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<AppStorage> storageProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public SessionManager_Factory(
      Provider<AppStorage> storageProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.storageProvider = storageProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public SessionManager get() {
    // Both providers are asked on every call, so each get() builds a new SessionManager.
    return newInstance(storageProvider.get(), remoteConfigManagerProvider.get());
  }

  /**
   * create takes providers, while newInstance takes ready values and skips them.
   */
  public static SessionManager_Factory create(
      Provider<AppStorage> storageProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new SessionManager_Factory(storageProvider, remoteConfigManagerProvider);
  }

  public static SessionManager newInstance(
      AppStorage storage, RemoteConfigManager remoteConfigManager) {
    return new SessionManager(storage, remoteConfigManager);
  }
}

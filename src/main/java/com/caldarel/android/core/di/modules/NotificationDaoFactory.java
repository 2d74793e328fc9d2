/*
 * Dagger factory for NotificationDao. get() pulls the AppDataBase from its provider, hands it with
 * the module to AppModule.provideNotificationDao, and turns a null DAO into a
 * NullPointerException.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.core.data.AppDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.dao.NotificationDao;

import javax.inject.Provider;

public final class NotificationDaoFactory implements Factory<NotificationDao> {
  private final AppModule module;

  private final Provider<AppDataBase> databaseProvider;

  public NotificationDaoFactory(AppModule module, Provider<AppDataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Holds no instance, so each call goes back to the provider and the module; any reuse is up to
   * the holder of this factory.
   */
  @Override
  public NotificationDao get() {
    return provideNotificationDao(module, databaseProvider.get());
  }

  public static NotificationDaoFactory create(AppModule module, Provider<AppDataBase> databaseProvider) {
    return new NotificationDaoFactory(module, databaseProvider);
  }

  public static NotificationDao provideNotificationDao(AppModule instance, AppDataBase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationDao(database));
  }
}

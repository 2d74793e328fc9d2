/*
 * Gives a NotificationsAdapter.NotificationViewHolder its UserStorage by setting mUserStorage from
 * a provider.
 */
package com.caldarel.android.ui.screens.notifications;

import app.storage2.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationItemMembersInjector implements MembersInjector<NotificationsAdapter.NotificationViewHolder> {
  @Override
  public void injectMembers(NotificationsAdapter.NotificationViewHolder instance) {
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  public NotificationItemMembersInjector(Provider<UserStorage> resourceManagerProvider1) {
    this.resourceManagerProvider = resourceManagerProvider1;
  }

  public static NotificationItemMembersInjector create(
      Provider<UserStorage> resourceManagerProvider1) {
    return new NotificationItemMembersInjector(resourceManagerProvider1);
  }

  private final Provider<UserStorage> resourceManagerProvider;

  /**
   * Assigns across classes, so the nested holder class and its field must be accessible from this
   * package.
   */
  public static void injectResourceManager(NotificationsAdapter.NotificationViewHolder instance,
      UserStorage resourceManager) {
    instance.mUserStorage = resourceManager;
  }
}

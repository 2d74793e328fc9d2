/*
 * Writes an AppStorage and a UserStorage into a LandingActivity from two providers, through static
 * setters that can also be called on their own.
 */
package com.caldarel.android.ui.screens.landing;

import app.storage2.AppStorage;
import app.storage2.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandingActivityMembersInjector implements MembersInjector<LandingActivity> {
  @Override
  public void injectMembers(LandingActivity instance) {
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  /**
   * The two type arguments differ, so the providers cannot be swapped without a compile error.
   */
  public LandingActivityMembersInjector(Provider<AppStorage> analyticsTrackerProvider1,
      Provider<UserStorage> resourceManagerProvider1) {
    this.analyticsTrackerProvider = analyticsTrackerProvider1;
    this.resourceManagerProvider = resourceManagerProvider1;
  }

  public static LandingActivityMembersInjector create(
      Provider<AppStorage> analyticsTrackerProvider1,
      Provider<UserStorage> resourceManagerProvider1) {
    return new LandingActivityMembersInjector(analyticsTrackerProvider1, resourceManagerProvider1);
  }

  private final Provider<AppStorage> analyticsTrackerProvider;

  private final Provider<UserStorage> resourceManagerProvider;

  /**
   * The AppStorage is stored in mAppSettingsStorage, while the UserStorage setter below writes
   * userStorage. Neither setter checks its argument.
   */
  public static void injectAnalyticsTracker(LandingActivity instance,
      AppStorage analyticsTracker) {
    instance.mAppSettingsStorage = analyticsTracker;
  }

  public static void injectResourceManager(LandingActivity instance,
      UserStorage resourceManager) {
    instance.userStorage = resourceManager;
  }
}

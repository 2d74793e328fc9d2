/*
 * Supplies a MainActivity with five dependencies: a ConsentManager, a ProgressManager, an
 * AppStorage, a UserInteractor and a UserStorage. Each comes from a Provider kept since
 * construction. injectMembers reads them once in constructor order and stores each with a public
 * static setter that is a bare field assignment.
 */
package com.caldarel.android.ui.screens.main;

import com.caldarel.android.core.interceptor.UserInteractor;
import com.caldarel.android.core.managers.consent.ConsentManager;

import app.media.ProgressManager;

import app.storage2.AppStorage;
import app.storage2.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  @Override
  public void injectMembers(MainActivity instance) {
    injectConsentManager(instance, consentManagerProvider.get());
    injectBillingManager(instance, billingManagerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectAuthInterceptor(instance, authInterceptorProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  /**
   * Parameter order must match create, which forwards the arguments unchanged. All five type
   * arguments differ, so a swap would not compile.
   */
  public MainActivityMembersInjector(Provider<ConsentManager> consentManagerProvider1,
      Provider<ProgressManager> billingManagerProvider1,
      Provider<AppStorage> analyticsTrackerProvider1,
      Provider<UserInteractor> authInterceptorProvider1,
      Provider<UserStorage> resourceManagerProvider1) {
    this.consentManagerProvider = consentManagerProvider1;
    this.billingManagerProvider = billingManagerProvider1;
    this.analyticsTrackerProvider = analyticsTrackerProvider1;
    this.authInterceptorProvider = authInterceptorProvider1;
    this.resourceManagerProvider = resourceManagerProvider1;
  }

  public static MainActivityMembersInjector create(
      Provider<ConsentManager> consentManagerProvider1,
      Provider<ProgressManager> billingManagerProvider1,
      Provider<AppStorage> analyticsTrackerProvider1,
      Provider<UserInteractor> authInterceptorProvider1,
      Provider<UserStorage> resourceManagerProvider1) {
    return new MainActivityMembersInjector(consentManagerProvider1, billingManagerProvider1, analyticsTrackerProvider1, authInterceptorProvider1, resourceManagerProvider1);
  }

  private final Provider<ConsentManager> consentManagerProvider;

  private final Provider<ProgressManager> billingManagerProvider;

  private final Provider<AppStorage> analyticsTrackerProvider;

  private final Provider<UserInteractor> authInterceptorProvider;

  private final Provider<UserStorage> resourceManagerProvider;

  public static void injectConsentManager(MainActivity instance,
      ConsentManager consentManager) {
    instance.consentManager = consentManager;
  }

  /**
   * The ProgressManager is stored in fullscreenManager. When tracing its use, follow that field,
   * not the parameter name.
   */
  public static void injectBillingManager(MainActivity instance,
      ProgressManager billingManager) {
    instance.fullscreenManager = billingManager;
  }

  /**
   * The AppStorage is stored in userPreferences.
   */
  public static void injectAnalyticsTracker(MainActivity instance,
      AppStorage analyticsTracker) {
    instance.userPreferences = analyticsTracker;
  }

  /**
   * The UserInteractor is stored in userInterceptor.
   */
  public static void injectAuthInterceptor(MainActivity instance,
      UserInteractor authInterceptor) {
    instance.userInterceptor = authInterceptor;
  }

  /**
   * The UserStorage is stored in userStorage without a null check, as in every setter here.
   */
  public static void injectResourceManager(MainActivity instance,
      UserStorage resourceManager) {
    instance.userStorage = resourceManager;
  }
}

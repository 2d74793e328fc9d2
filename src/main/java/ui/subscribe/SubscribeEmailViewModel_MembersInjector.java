package ui.subscribe;

import com.caldarel.android.core.interceptor.NotificationInteractor;

import dagger.MembersInjector;

public final class SubscribeEmailViewModel_MembersInjector implements MembersInjector<SubscribeEmailViewModel> {
  /**
   * Assigns the given interactor to notificationInteractor with no null check.
   */
  public static void injectState(SubscribeEmailViewModel instance,
                                 NotificationInteractor state) {
    instance.notificationInteractor = state;
  }
}

/*
 * Puts a NotificationInteractor into the notificationInteractor field of a
 * SubscribeEmailViewModel. This happens either through injectMembers, using the held provider, or
 * directly through the static injectState, which the factory uses.
 */
package ui.subscribe;

import com.caldarel.android.core.interceptor.NotificationInteractor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SubscribeEmailViewModel_MembersInjector implements MembersInjector<SubscribeEmailViewModel> {
  private final Provider<NotificationInteractor> stateProvider;

  public SubscribeEmailViewModel_MembersInjector(Provider<NotificationInteractor> stateProvider) {
    this.stateProvider = stateProvider;
  }

  @Override
  public void injectMembers(SubscribeEmailViewModel instance) {
    // The provider is called once for each injection.
    injectState(instance, stateProvider.get());
  }
  public static void injectState(SubscribeEmailViewModel instance,
                                 NotificationInteractor state) {
    instance.notificationInteractor = state;
  }
}

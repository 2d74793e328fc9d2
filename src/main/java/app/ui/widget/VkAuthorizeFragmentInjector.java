/*
 * Fills the api and profileInteractor fields of a VkAuthorizeFragment. injectMembers takes one
 * value from each provider and passes it to the matching static setter. The setters also work on
 * their own for code that already holds the value.
 */
package app.ui.widget;

import app.api.ApiService;
import com.caldarel.android.authorization.VkAuthorizeFragment;
import com.caldarel.android.core.interceptor.UserAccountInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VkAuthorizeFragmentInjector implements MembersInjector<VkAuthorizeFragment> {
  @Override
  public void injectMembers(VkAuthorizeFragment instance) {
    // Both providers are queried on every call, in order, so the provider decides whether
    // instances are reused.
    injectPrimary(instance, primaryProvider.get());
    injectSecondary(instance, secondaryProvider.get());
  }

  private final Provider<ApiService> primaryProvider;

  private final Provider<UserAccountInteractor> secondaryProvider;

  public VkAuthorizeFragmentInjector(Provider<ApiService> primaryProvider,
      Provider<UserAccountInteractor> secondaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
  }

  public static void injectPrimary(VkAuthorizeFragment instance, ApiService primary) {
    instance.api = primary;
  }

  public static void injectSecondary(VkAuthorizeFragment instance,
      UserAccountInteractor secondary) {
    instance.profileInteractor = secondary;
  }
}

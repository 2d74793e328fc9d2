/*
 * Fills the api and mProfileInteractor fields of a GoogleAuthorizationFragment. injectMembers
 * takes one value from each provider and passes it to the matching static setter. The setters also
 * work alone, for code that already holds the value.
 */
package app.ui.widget;

import app.api.ApiService;
import com.caldarel.android.authorization.GoogleAuthorizationFragment;
import com.caldarel.android.core.interceptor.UserAccountInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleAuthorizationFragmentInjector implements MembersInjector<GoogleAuthorizationFragment> {
  @Override
  public void injectMembers(GoogleAuthorizationFragment instance) {
    // get() is called on each injection, so two fragments share an ApiService or interactor only
    // if the provider hands back the same object.
    injectPrimary(instance, primaryProvider.get());
    injectSecondary(instance, secondaryProvider.get());
  }

  private final Provider<ApiService> primaryProvider;

  private final Provider<UserAccountInteractor> secondaryProvider;

  public GoogleAuthorizationFragmentInjector(Provider<ApiService> primaryProvider,
      Provider<UserAccountInteractor> secondaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
  }

  public static void injectPrimary(GoogleAuthorizationFragment instance, ApiService primary) {
    instance.api = primary;
  }

  public static void injectSecondary(GoogleAuthorizationFragment instance,
      UserAccountInteractor secondary) {
    instance.mProfileInteractor = secondary;
  }
}

/*
 * Builds a ProfileCreateViewModel with its no-argument constructor. It then sets AppExecutors and
 * UserStorage through BaseViewModelMembersInjector and an ApiService through
 * CreateProfileMembersInjector, all in one get call.
 */
package com.caldarel.android.ui.screens.profile.create;

import app.api.ApiService;
import app.core.AppExecutors;
import app.injection.BaseViewModelMembersInjector;
import app.storage2.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateProfileFactory implements Factory<ProfileCreateViewModel> {
  @Override
  public ProfileCreateViewModel get() {
    // Each get returns a new view model and reads each of the three providers once, in the order
    // executors, storage, API.
    ProfileCreateViewModel instance = newInstance();
    BaseViewModelMembersInjector.injectExecutors(instance, apiServiceProvider.get());
    BaseViewModelMembersInjector.injectUserStorage(instance, resourceManagerProvider.get());
    // The ApiService is stored in the field mApi. The constructor has already run, so it cannot see
    // this value.
    CreateProfileMembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    return instance;
  }

  /**
   * The three type arguments differ. apiServiceProvider holds AppExecutors while
   * profileRepositoryProvider holds the ApiService, so wire by type, not by name.
   */
  public CreateProfileFactory(Provider<AppExecutors> apiServiceProvider1,
      Provider<UserStorage> resourceManagerProvider1,
      Provider<ApiService> profileRepositoryProvider1) {
    this.apiServiceProvider = apiServiceProvider1;
    this.resourceManagerProvider = resourceManagerProvider1;
    this.profileRepositoryProvider = profileRepositoryProvider1;
  }

  public static CreateProfileFactory create(Provider<AppExecutors> apiServiceProvider1,
      Provider<UserStorage> resourceManagerProvider1,
      Provider<ApiService> profileRepositoryProvider1) {
    return new CreateProfileFactory(apiServiceProvider1, resourceManagerProvider1, profileRepositoryProvider1);
  }

  /**
   * No dependency is passed to the constructor; all three arrive through setters after it returns.
   */
  public static ProfileCreateViewModel newInstance() {
    return new ProfileCreateViewModel();
  }

  private final Provider<AppExecutors> apiServiceProvider;

  private final Provider<UserStorage> resourceManagerProvider;

  private final Provider<ApiService> profileRepositoryProvider;
}

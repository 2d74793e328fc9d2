/*
 * Sets the mApi field of an existing ProfileCreateViewModel from a single ApiService provider.
 */
package com.caldarel.android.ui.screens.profile.create;

import app.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateProfileMembersInjector implements MembersInjector<ProfileCreateViewModel> {
  @Override
  public void injectMembers(ProfileCreateViewModel instance) {
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }

  public CreateProfileMembersInjector(Provider<ApiService> profileRepositoryProvider1) {
    this.profileRepositoryProvider = profileRepositoryProvider1;
  }

  public static CreateProfileMembersInjector create(
      Provider<ApiService> profileRepositoryProvider1) {
    return new CreateProfileMembersInjector(profileRepositoryProvider1);
  }

  private final Provider<ApiService> profileRepositoryProvider;

  /**
   * Static so CreateProfileFactory can reuse the same assignment.
   */
  public static void injectProfileRepository(ProfileCreateViewModel instance,
      ApiService profileRepository) {
    instance.mApi = profileRepository;
  }
}

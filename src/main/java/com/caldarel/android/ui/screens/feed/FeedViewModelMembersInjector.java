/*
 * Sets the remoteConfigManager field of a FeedFragment, for any view model type VM that extends
 * FeedViewModel.
 */
package com.caldarel.android.ui.screens.feed;

import app.core.managers.RemoteConfigManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedViewModelMembersInjector<VM extends FeedViewModel> implements MembersInjector<FeedFragment<VM>> {
  @Override
  public void injectMembers(FeedFragment<VM> instance) {
    injectDataSource(instance, dataSourceProvider.get());
  }

  public FeedViewModelMembersInjector(Provider<RemoteConfigManager> dataSourceProvider1) {
    this.dataSourceProvider = dataSourceProvider1;
  }

  /**
   * Generic so one injector class serves every FeedFragment parameterization. VM is inferred at
   * the call site and has no effect on what is injected.
   */
  public static <VM extends FeedViewModel> FeedViewModelMembersInjector<VM> create(
      Provider<RemoteConfigManager> dataSourceProvider1) {
    return new FeedViewModelMembersInjector<VM>(dataSourceProvider1);
  }

  private final Provider<RemoteConfigManager> dataSourceProvider;

  public static <VM extends FeedViewModel> void injectDataSource(FeedFragment<VM> instance,
      RemoteConfigManager dataSource) {
    instance.remoteConfigManager = dataSource;
  }
}

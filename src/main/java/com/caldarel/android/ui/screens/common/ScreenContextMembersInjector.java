/*
 * Fills the articleViewModelHelper field of an ArticleListViewModel with an ArticleActions taken
 * from its Provider.
 */
package com.caldarel.android.ui.screens.common;

import app.article.ArticleActions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenContextMembersInjector implements MembersInjector<ArticleListViewModel> {
  @Override
  public void injectMembers(ArticleListViewModel instance) {
    injectScreenContext(instance, screenContextProvider.get());
  }

  public ScreenContextMembersInjector(Provider<ArticleActions> screenContextProvider) {
    this.screenContextProvider = screenContextProvider;
  }

  public static ScreenContextMembersInjector create(
      Provider<ArticleActions> screenContextProvider) {
    return new ScreenContextMembersInjector(screenContextProvider);
  }

  private final Provider<ArticleActions> screenContextProvider;

  /**
   * NotificationsFragmentFactory and NotificationsFragmentMembersInjector pass a
   * NotificationsListViewModel here. The parameter type requires that to be an
   * ArticleListViewModel.
   */
  public static void injectScreenContext(ArticleListViewModel instance,
      ArticleActions screenContext) {
    instance.articleViewModelHelper = screenContext;
  }
}

/*
 * Sets mArticleInteractor on an existing SearchArticleRepository from a single ArticleInteractor
 * provider.
 */
package com.caldarel.android.ui.screens.explore.list.search;

import com.caldarel.android.core.interceptor.ArticleInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchScreenMembersInjector implements MembersInjector<SearchArticleRepository> {
  @Override
  public void injectMembers(SearchArticleRepository instance) {
    injectSession(instance, fallbackSessionProvider.get());
  }

  public SearchScreenMembersInjector(Provider<ArticleInteractor> fallbackSessionProvider1) {
    this.fallbackSessionProvider = fallbackSessionProvider1;
  }

  public static SearchScreenMembersInjector create(
      Provider<ArticleInteractor> fallbackSessionProvider1) {
    return new SearchScreenMembersInjector(fallbackSessionProvider1);
  }

  private final Provider<ArticleInteractor> fallbackSessionProvider;

  /**
   * Static so SearchScreenFactory can run the same assignment right after construction. A later
   * injectMembers call on the same instance replaces the value again with a new get result.
   */
  public static void injectSession(SearchArticleRepository instance,
      ArticleInteractor fallbackSession) {
    instance.mArticleInteractor = fallbackSession;
  }
}

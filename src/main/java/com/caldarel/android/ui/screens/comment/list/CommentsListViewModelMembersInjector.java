/*
 * Static setters that assign CommentsListViewModel's dependencies directly to its fields, and
 * CommentsListViewModelFactory.get() calls each of the seven.
 */
package com.caldarel.android.ui.screens.comment.list;

import app.core.managers.RemoteConfigManager;
import app.storage2.UserStorage;
import com.caldarel.android.core.interceptor.CommentsInteractor;
import com.caldarel.android.core.interceptor.RequestInterceptor;
import com.caldarel.android.core.interceptor.TempMessageRepository;
import com.caldarel.android.core.interceptor.UserInteractor;
import com.caldarel.android.ui.screens.common.CommentActions;

import dagger.MembersInjector;

public final class CommentsListViewModelMembersInjector implements MembersInjector<CommentsListViewModel> {
  /**
   * Empty, so the static setters are the only way these fields get filled.
   */
  @Override
  public void injectMembers(CommentsListViewModel instance) {
  }

  public static void injectCommonState(CommentsListViewModel instance,
      CommentActions commonState) {
    // The CommentActions value goes into commentsViewModelHelper.
    instance.commentsViewModelHelper = commonState;
  }

  public static void injectInterceptor(CommentsListViewModel instance,
      RequestInterceptor interceptor) {
    // The RequestInterceptor is stored in the field named articleInteractor.
    instance.articleInteractor = interceptor;
  }

  public static void injectAdsManager(CommentsListViewModel instance,
      CommentsInteractor adsManager) {
    // The parameter named adsManager holds the CommentsInteractor, which lands in
    // commentInteractor.
    instance.commentInteractor = adsManager;
  }

  public static void injectListManager(CommentsListViewModel instance,
      RemoteConfigManager listManager) {
    instance.remoteConfigManager = listManager;
  }

  public static void injectReactions(CommentsListViewModel instance,
      TempMessageRepository reactions) {
    // The TempMessageRepository is stored in tempMessageInteractor.
    instance.tempMessageInteractor = reactions;
  }

  public static void injectBookmarks(CommentsListViewModel instance, UserInteractor bookmarks) {
    instance.userInteractor = bookmarks;
  }

  public static void injectSettings(CommentsListViewModel instance, UserStorage settings) {
    // Fills userStorage2, which is separate from the UserStorage that BaseViewModelMembersInjector
    // sets.
    instance.userStorage2 = settings;
  }
}

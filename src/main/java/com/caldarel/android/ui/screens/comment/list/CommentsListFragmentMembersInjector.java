package com.caldarel.android.ui.screens.comment.list;

import app.core.managers.RemoteConfigManager;
import app.media.ProgressManager;

import dagger.MembersInjector;

/**
 * Setters for CommentsListFragment. injectMembers does nothing, so mRemoteConfigManager and
 * mFullscreenManager are filled only by direct calls to the static setters.
 */
public final class CommentsListFragmentMembersInjector implements MembersInjector<CommentsListFragment> {
  @Override
  public void injectMembers(CommentsListFragment instance) {
  }

  public static void injectViewModelFactory(CommentsListFragment instance,
      RemoteConfigManager viewModelFactory) {
    instance.mRemoteConfigManager = viewModelFactory;
  }

  public static void injectPresenter(CommentsListFragment instance,
      ProgressManager presenter) {
    instance.mFullscreenManager = presenter;
  }
}

/*
 * Writes a CommentsInteractor and a UserStorage into a CommentActions that already exists, taking
 * each from a Provider kept since construction.
 */
package com.caldarel.android.ui.screens.common;

import com.caldarel.android.core.interceptor.CommentsInteractor;

import app.storage2.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mCommentInteractor and mUserStorage on an existing CommentActions. CommonScreenFactory reuses
 * these static setters, so both paths write the same fields.
 */
public final class CommonScreenMembersInjector implements MembersInjector<CommentActions> {
  @Override
  public void injectMembers(CommentActions instance) {
    injectNetworkInterceptor(instance, networkInterceptorProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  public CommonScreenMembersInjector(Provider<CommentsInteractor> networkInterceptorProvider1,
      Provider<UserStorage> resourceManagerProvider1) {
    this.networkInterceptorProvider = networkInterceptorProvider1;
    this.resourceManagerProvider = resourceManagerProvider1;
  }

  public static CommonScreenMembersInjector create(
      Provider<CommentsInteractor> networkInterceptorProvider1,
      Provider<UserStorage> resourceManagerProvider1) {
    return new CommonScreenMembersInjector(networkInterceptorProvider1, resourceManagerProvider1);
  }

  private final Provider<CommentsInteractor> networkInterceptorProvider;

  private final Provider<UserStorage> resourceManagerProvider;

  /**
   * Assigns the field directly rather than through a setter, so mCommentInteractor must be visible
   * from this package. A null argument is stored as is.
   */
  public static void injectNetworkInterceptor(CommentActions instance,
      CommentsInteractor networkInterceptor) {
    instance.mCommentInteractor = networkInterceptor;
  }

  /**
   * Assigns mUserStorage directly with whatever UserStorage the caller supplies, without checking
   * it.
   */
  public static void injectResourceManager(CommentActions instance, UserStorage resourceManager) {
    instance.mUserStorage = resourceManager;
  }
}

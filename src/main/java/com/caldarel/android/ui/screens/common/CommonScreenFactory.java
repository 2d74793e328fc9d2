/*
 * Builds a CommentActions with its no-argument constructor, then fills mCommentInteractor and
 * mUserStorage through the static setters of CommonScreenMembersInjector, so construction and
 * field injection both happen inside one get call.
 */
package com.caldarel.android.ui.screens.common;

import com.caldarel.android.core.interceptor.CommentsInteractor;

import app.storage2.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonScreenFactory implements Factory<CommentActions> {
  @Override
  public CommentActions get() {
    // Each get call builds a fresh CommentActions and calls each provider once, so whether callers
    // share the interactor and storage depends on how those providers are scoped.
    CommentActions instance = newInstance();
    CommonScreenMembersInjector.injectNetworkInterceptor(instance, networkInterceptorProvider.get());
    CommonScreenMembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    return instance;
  }

  public CommonScreenFactory(Provider<CommentsInteractor> networkInterceptorProvider1,
      Provider<UserStorage> resourceManagerProvider1) {
    this.networkInterceptorProvider = networkInterceptorProvider1;
    this.resourceManagerProvider = resourceManagerProvider1;
  }

  public static CommonScreenFactory create(
      Provider<CommentsInteractor> networkInterceptorProvider1,
      Provider<UserStorage> resourceManagerProvider1) {
    return new CommonScreenFactory(networkInterceptorProvider1, resourceManagerProvider1);
  }

  public static CommentActions newInstance() {
    return new CommentActions();
  }

  private final Provider<CommentsInteractor> networkInterceptorProvider;

  private final Provider<UserStorage> resourceManagerProvider;
}

/*
 * Holds one static setter per CommentsInteractor dependency, each assigning a single field
 * directly; ApiInterceptorFactory.get calls all seven after construction. The fields must
 * therefore be visible from this package.
 */
package com.caldarel.android.core.interceptor;

import app.api.ApiService;
import app.data.dao.ArticleDao;
import operations.OperationManager;
import app.storage2.UserStorage;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class ApiInterceptorMembersInjector implements MembersInjector<CommentsInteractor> {
  /**
   * Always throws AbstractMethodError, so code that holds this object as a MembersInjector cannot
   * use it to fill a CommentsInteractor.
   */
  @Override
  public void injectMembers(CommentsInteractor instance) {
    // Injection goes through the static methods only.
    throw new AbstractMethodError();
  }

  /**
   * No null check here or in the other setters: a null argument is stored as given, and each call
   * replaces any earlier value.
   */
  public static void injectSigner(CommentsInteractor instance, ApiService api) {
    instance.mApi = api;
  }

  public static void injectLogger(CommentsInteractor instance, ArticleDao articleDao) {
    instance.mArticleDao = articleDao;
  }

  public static void injectData(CommentsInteractor instance, ArticleInteractor articleInteractor) {
    instance.mArticleInteractor = articleInteractor;
  }

  public static void injectGson(CommentsInteractor instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectSession(CommentsInteractor instance, OperationManager operationManager) {
    instance.mOperationManager = operationManager;
  }

  public static void injectToken(CommentsInteractor instance, SettingsInteractor settingsInteractor) {
    instance.mSettingsInteractor = settingsInteractor;
  }

  public static void injectPreferences(CommentsInteractor instance, UserStorage userStorage) {
    instance.mUserStorage = userStorage;
  }
}

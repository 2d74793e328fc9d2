/*
 * Stores an ArticleInteractor straight into the interceptor4 field of a RubricViewModel; the
 * factory calls it after construction.
 */
package app.rubric;

import com.caldarel.android.core.interceptor.ArticleInteractor;

import dagger.MembersInjector;

public final class RubricViewModel_MembersInjector implements MembersInjector<RubricViewModel> {
  public static void injectInterceptor(RubricViewModel instance, ArticleInteractor interceptor) {
    instance.interceptor4 = interceptor;
  }
}

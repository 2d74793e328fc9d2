/*
 * Builds RubricViewModel instances for Dagger. The view model is made with its no-argument
 * constructor, and then four providers fill its fields one after another. create wraps the given
 * providers in a factory, and newInstance returns a bare view model with nothing set.
 */
package app.rubric;

import com.caldarel.android.core.interceptor.ArticleInteractor;
import com.caldarel.android.ui.screens.common.ScreenContextMembersInjector;

import dagger.internal.Factory;

import app.core.AppExecutors;

import app.storage2.UserStorage;

import app.article.ArticleActions;

import app.injection.BaseViewModelMembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RubricViewModel_Factory implements Factory<RubricViewModel> {
  private final Provider<AppExecutors> viewModelProvider;

  private final Provider<UserStorage> repositoryProvider;

  private final Provider<ArticleActions> sessionProvider;

  private final Provider<ArticleInteractor> interceptorProvider;

  public RubricViewModel_Factory(Provider<AppExecutors> viewModelProvider,
                        Provider<UserStorage> repositoryProvider,
                        Provider<ArticleActions> sessionProvider,
                        Provider<ArticleInteractor> interceptorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public RubricViewModel get() {
    // Construction takes no dependencies, so every field is set afterwards, and the instance stays
    // incomplete until the injector calls below have run.
    RubricViewModel instance = newInstance();
    // viewModelProvider supplies the AppExecutors and repositoryProvider supplies the UserStorage,
    // both written through the base view model injector.
    BaseViewModelMembersInjector.injectAppExecutors(instance, viewModelProvider.get());
    BaseViewModelMembersInjector.injectUserStorage(instance, repositoryProvider.get());
    // The ArticleActions from sessionProvider is stored as the screen context.
    ScreenContextMembersInjector.injectScreenContext(instance, sessionProvider.get());
    RubricViewModel_MembersInjector.injectInterceptor(instance, interceptorProvider.get());
    return instance;
  }

  public static RubricViewModel_Factory create(Provider<AppExecutors> viewModelProvider,
                                      Provider<UserStorage> repositoryProvider,
                                      Provider<ArticleActions> sessionProvider,
                                      Provider<ArticleInteractor> interceptorProvider) {
    return new RubricViewModel_Factory(viewModelProvider, repositoryProvider, sessionProvider, interceptorProvider);
  }

  public static RubricViewModel newInstance() {
    return new RubricViewModel();
  }
}

/*
 * Builds SubscribeEmailViewModel instances. One NotificationInteractor goes into the constructor,
 * and then AppExecutors, UserStorage and a second NotificationInteractor are set into fields.
 * create wraps the four providers, and newInstance only calls the constructor.
 */
package ui.subscribe;

import com.caldarel.android.core.interceptor.NotificationInteractor;

import dagger.internal.Factory;

import app.core.AppExecutors;

import app.storage2.UserStorage;

import app.injection.BaseViewModelMembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SubscribeEmailViewModel_Factory implements Factory<SubscribeEmailViewModel> {
  private final Provider<NotificationInteractor> interceptorProvider;

  private final Provider<AppExecutors> dataSourceProvider;

  private final Provider<UserStorage> repositoryProvider;

  private final Provider<NotificationInteractor> stateProvider;

  public SubscribeEmailViewModel_Factory(Provider<NotificationInteractor> interceptorProvider,
                   Provider<AppExecutors> dataSourceProvider,
                   Provider<UserStorage> repositoryProvider,
                   Provider<NotificationInteractor> stateProvider) {
    this.interceptorProvider = interceptorProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public SubscribeEmailViewModel get() {
    // interceptorProvider and stateProvider are queried separately, so the constructor argument
    // and the state field hold the same object only if those providers return it.
    SubscribeEmailViewModel instance = newInstance(interceptorProvider.get());
    // dataSourceProvider gives the AppExecutors and repositoryProvider the UserStorage for the
    // base view model fields.
    BaseViewModelMembersInjector.injectAppExecutors(instance, dataSourceProvider.get());
    BaseViewModelMembersInjector.injectUserStorage(instance, repositoryProvider.get());
    // The state is set last, through the view model's own injector, after the base fields have
    // been filled.
    SubscribeEmailViewModel_MembersInjector.injectState(instance, stateProvider.get());
    return instance;
  }

  public static SubscribeEmailViewModel_Factory create(Provider<NotificationInteractor> interceptorProvider,
                                 Provider<AppExecutors> dataSourceProvider,
                                 Provider<UserStorage> repositoryProvider,
                                 Provider<NotificationInteractor> stateProvider) {
    return new SubscribeEmailViewModel_Factory(interceptorProvider, dataSourceProvider, repositoryProvider, stateProvider);
  }

  public static SubscribeEmailViewModel newInstance(NotificationInteractor interceptor) {
    return new SubscribeEmailViewModel(interceptor);
  }
}

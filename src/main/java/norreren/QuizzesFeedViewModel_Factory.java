/*
 * Builds QuizzesFeedViewModel instances. The QuizResultLoader and the LorroNixSource go into the
 * constructor, and then AppExecutors, UserStorage and AdsManager are injected into fields. create
 * wraps the five providers in a factory, and newInstance only runs the constructor.
 */
package norreren;

import com.caldarel.android.core.managers.ads.AdsManager;

import dagger.internal.Factory;

import app.quiz.profile.QuizResultLoader;

import app.core.AppExecutors;

import app.storage2.UserStorage;

import lorronix.LorroNixSource;

import app.quizzes.feed.QuizzesFeedViewModel;

import javax.inject.Provider;

import app.injection.BaseActivityMembersInjector;
import app.injection.BaseViewModelMembersInjector;

@SuppressWarnings("unchecked")
public final class QuizzesFeedViewModel_Factory implements Factory<QuizzesFeedViewModel> {
  private final Provider<QuizResultLoader> dataSourceProvider;

  private final Provider<LorroNixSource> prefsProvider;

  private final Provider<AppExecutors> analyticsProvider;

  private final Provider<UserStorage> navigatorProvider;

  private final Provider<AdsManager> adManagerProvider;

  public QuizzesFeedViewModel_Factory(Provider<QuizResultLoader> dataSourceProvider,
                   Provider<LorroNixSource> prefsProvider,
                   Provider<AppExecutors> analyticsProvider,
                   Provider<UserStorage> navigatorProvider,
                   Provider<AdsManager> adManagerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.adManagerProvider = adManagerProvider;
  }

  @Override
  public QuizzesFeedViewModel get() {
    // The constructor providers are queried first and the field providers after them, all on every
    // get(), so each call receives whatever the providers' scopes yield.
    QuizzesFeedViewModel instance = newInstance(dataSourceProvider.get(), prefsProvider.get());
    // analyticsProvider supplies the AppExecutors and navigatorProvider the UserStorage, both
    // written through the base view model injector.
    BaseViewModelMembersInjector.injectAppExecutors(instance, analyticsProvider.get());
    BaseViewModelMembersInjector.injectUserStorage(instance, navigatorProvider.get());
    // The AdsManager goes in through BaseActivityMembersInjector, whose injectAdsManager accepts
    // this view model as its target.
    BaseActivityMembersInjector.injectAdsManager(instance, adManagerProvider.get());
    return instance;
  }

  public static QuizzesFeedViewModel_Factory create(Provider<QuizResultLoader> dataSourceProvider,
                                 Provider<LorroNixSource> prefsProvider,
                                 Provider<AppExecutors> analyticsProvider,
                                 Provider<UserStorage> navigatorProvider,
                                 Provider<AdsManager> adManagerProvider) {
    return new QuizzesFeedViewModel_Factory(dataSourceProvider, prefsProvider, analyticsProvider, navigatorProvider, adManagerProvider);
  }

  /**
   * get() calls this; a caller outside injection receives an instance whose injected fields are
   * still unset.
   */
  public static QuizzesFeedViewModel newInstance(QuizResultLoader dataSource,
                                                 LorroNixSource prefs) {
    return new QuizzesFeedViewModel(dataSource, prefs);
  }
}

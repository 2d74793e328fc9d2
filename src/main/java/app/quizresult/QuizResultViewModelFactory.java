/*
 * Builds a QuizResultViewModel in two steps: the three constructor arguments come from the quiz
 * result, image loader and LorroNixRepository providers, then executors, user storage and the ads
 * manager are set through static setters of BaseViewModelMembersInjector and
 * BaseActivityMembersInjector. Every get() call resolves all six providers and returns a new view
 * model.
 */
package app.quizresult;

import app.core.AppExecutors;
import app.injection.BaseActivityMembersInjector;
import app.injection.BaseViewModelMembersInjector;
import app.quiz.profile.QuizProfileImageLoader;
import app.quiz.profile.QuizResultProvider;
import app.storage2.UserStorage;

import com.caldarel.android.core.managers.ads.AdsManager;
import com.caldarel.android.quizzes.view.screen.result.QuizResultViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import lorronix.LorroNixRepository;

public final class QuizResultViewModelFactory implements Factory<QuizResultViewModel> {
  private final Provider<QuizResultProvider> quizRepositoryProvider;

  private final Provider<QuizProfileImageLoader> eventsProvider;

  private final Provider<LorroNixRepository> resultProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<AdsManager> adsManagerProvider;

  public QuizResultViewModelFactory(Provider<QuizResultProvider> quizRepositoryProvider,
      Provider<QuizProfileImageLoader> eventsProvider,
      Provider<LorroNixRepository> resultProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<UserStorage> userStorageProvider,
      Provider<AdsManager> adsManagerProvider) {
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.eventsProvider = eventsProvider;
    this.resultProvider = resultProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.userStorageProvider = userStorageProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  @Override
  public QuizResultViewModel get() {
    // Provider fields are paired with parameters by position: eventsProvider supplies the
    // QuizProfileImageLoader and resultProvider the LorroNixRepository.
    QuizResultViewModel instance = newInstance(quizRepositoryProvider.get(), eventsProvider.get(), resultProvider.get());
    // These setters run after the constructor, so the view model's constructor cannot rely on
    // executors, user storage or the ads manager.
    BaseViewModelMembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseViewModelMembersInjector.injectUserStorage(instance, userStorageProvider.get());
    // The ads manager is set through BaseActivityMembersInjector rather than the view model
    // injector, and it is set last.
    BaseActivityMembersInjector.injectAdsManager(instance, adsManagerProvider.get());
    return instance;
  }

  public static QuizResultViewModelFactory create(Provider<QuizResultProvider> quizRepositoryProvider,
      Provider<QuizProfileImageLoader> eventsProvider,
      Provider<LorroNixRepository> resultProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<UserStorage> userStorageProvider,
      Provider<AdsManager> adsManagerProvider) {
    return new QuizResultViewModelFactory(quizRepositoryProvider, eventsProvider, resultProvider,
        appExecutorsProvider, userStorageProvider, adsManagerProvider);
  }

  /**
   * Sets only the constructor arguments; a view model made here lacks the three members that get()
   * injects.
   */
  public static QuizResultViewModel newInstance(QuizResultProvider quizRepository,
      QuizProfileImageLoader events, LorroNixRepository result) {
    return new QuizResultViewModel(quizRepository, events, result);
  }
}

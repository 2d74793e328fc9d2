/*
 * Builds a QuizViewModel for Dagger in two steps. get passes the values from five providers to the
 * constructor through newInstance. It then sets the remaining AppExecutors and UserStorage
 * dependencies through BaseViewModelMembersInjector's static setters. create and the constructor
 * take all seven providers in the same order, and the last two are the ones applied after
 * construction.
 */
package quiz;

import app.core.AppExecutors;
import app.injection.BaseViewModelMembersInjector;
import app.quizzes.interstitial.QuizInterstitialManager;
import app.quizzes.result.QuizResultManager;
import app.quizzes.usecase.GetQuizUseCase;
import app.quizzes.usecase.QuestionImageLoadUseCase;
import app.storage2.UserStorage;

import com.caldarel.android.core.managers.ads.AdsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizPresenterFactory implements Factory<QuizViewModel> {
    private final Provider<GetQuizUseCase> repositoryProvider;
    private final Provider<QuestionImageLoadUseCase> managerProvider;
    private final Provider<QuizResultManager> navigatorProvider;
    private final Provider<AdsManager> adsManagerProvider;
    private final Provider<QuizInterstitialManager> preferencesProvider;
    /**
     * analyticsProvider and configProvider are not constructor inputs; they feed the values set
     * after construction.
     */
    private final Provider<AppExecutors> analyticsProvider;
    private final Provider<UserStorage> configProvider;

    public QuizPresenterFactory(Provider<GetQuizUseCase> repositoryProvider, Provider<QuestionImageLoadUseCase> managerProvider, Provider<QuizResultManager> navigatorProvider, Provider<AdsManager> adsManagerProvider, Provider<QuizInterstitialManager> preferencesProvider, Provider<AppExecutors> analyticsProvider, Provider<UserStorage> configProvider) {
        this.repositoryProvider = repositoryProvider;
        this.managerProvider = managerProvider;
        this.navigatorProvider = navigatorProvider;
        this.adsManagerProvider = adsManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.configProvider = configProvider;
    }

    @Override
    public QuizViewModel get() {
        // Every get fetches fresh values from each provider and builds a new view model; the
        // factory caches nothing.
        QuizViewModel instance = newInstance(repositoryProvider.get(), managerProvider.get(), navigatorProvider.get(), adsManagerProvider.get(), preferencesProvider.get());
        // These two values are handed over only after the constructor returns, so they are not
        // available while QuizViewModel is being constructed.
        BaseViewModelMembersInjector.injectAppExecutors(instance, analyticsProvider.get());
        BaseViewModelMembersInjector.injectUserStorage(instance, configProvider.get());
        return instance;
    }

    public static QuizPresenterFactory create(Provider<GetQuizUseCase> repositoryProvider, Provider<QuestionImageLoadUseCase> managerProvider, Provider<QuizResultManager> navigatorProvider, Provider<AdsManager> adsManagerProvider, Provider<QuizInterstitialManager> preferencesProvider, Provider<AppExecutors> analyticsProvider, Provider<UserStorage> configProvider) {
        return new QuizPresenterFactory(repositoryProvider, managerProvider, navigatorProvider, adsManagerProvider, preferencesProvider, analyticsProvider, configProvider);
    }

    /**
     * Takes only the five constructor dependencies, so a view model built here directly skips the
     * two member injections that get performs.
     */
    public static QuizViewModel newInstance(GetQuizUseCase repository, QuestionImageLoadUseCase manager, QuizResultManager navigator, AdsManager adsManager, QuizInterstitialManager preferences) {
        return new QuizViewModel(repository, manager, navigator, adsManager, preferences);
    }
}

/*
 * Builds ExploreViewModel instances with five dependencies: get() constructs the view model, then
 * assigns the base view-model fields (AppExecutors, UserStorage), the screen context
 * (ArticleActions), and the search repository and article interactor, each through the static
 * setter of the matching members injector. Every provider is called once per get(), so each view
 * model gets fresh lookups. The base fields are set first and this view model's own fields last.
 */
package app.explore;

import com.caldarel.android.core.interceptor.ArticleInteractor;
import com.caldarel.android.ui.screens.common.ScreenContextMembersInjector;
import com.caldarel.android.ui.screens.explore.list.search.SearchArticleRepository;

import app.article.ArticleActions;
import app.core.AppExecutors;
import app.injection.BaseViewModelMembersInjector;
import app.storage2.UserStorage;

import dagger.internal.Factory;

public final class ExploreListFragmentFactory implements Factory<ExploreViewModel> {
    private final javax.inject.Provider<AppExecutors> appProvider;
    private final javax.inject.Provider<UserStorage> repoProvider;
    /**
     * Despite its name, supplies the ArticleActions that becomes the screen context.
     */
    private final javax.inject.Provider<ArticleActions> settingsProvider;
    /**
     * Supplies the SearchArticleRepository stored in the view model's repository field.
     */
    private final javax.inject.Provider<SearchArticleRepository> searchPresenterProvider;
    private final javax.inject.Provider<ArticleInteractor> interceptorProvider;

    public ExploreListFragmentFactory(javax.inject.Provider<AppExecutors> appProvider, javax.inject.Provider<UserStorage> repoProvider, javax.inject.Provider<ArticleActions> settingsProvider, javax.inject.Provider<SearchArticleRepository> searchPresenterProvider, javax.inject.Provider<ArticleInteractor> interceptorProvider) {
        this.appProvider = appProvider;
        this.repoProvider = repoProvider;
        this.settingsProvider = settingsProvider;
        this.searchPresenterProvider = searchPresenterProvider;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public ExploreViewModel get() {
        ExploreViewModel instance = newInstance();
        BaseViewModelMembersInjector.injectAppExecutors(instance, this.appProvider.get());
        BaseViewModelMembersInjector.injectUserStorage(instance, this.repoProvider.get());
        ScreenContextMembersInjector.injectScreenContext(instance, this.settingsProvider.get());
        ExploreListFragmentMembersInjector.injectSearchPresenter(instance, this.searchPresenterProvider.get());
        ExploreListFragmentMembersInjector.injectInterceptor(instance, this.interceptorProvider.get());
        return instance;
    }

    /**
     * Static creation entry point; it only stores the providers, so no dependency is resolved
     * until get().
     */
    public static ExploreListFragmentFactory create(javax.inject.Provider<AppExecutors> appProvider, javax.inject.Provider<UserStorage> repoProvider, javax.inject.Provider<ArticleActions> settingsProvider, javax.inject.Provider<SearchArticleRepository> searchPresenterProvider, javax.inject.Provider<ArticleInteractor> interceptorProvider) {
        return new ExploreListFragmentFactory(appProvider, repoProvider, settingsProvider, searchPresenterProvider, interceptorProvider);
    }

    /**
     * Constructs the view model with no dependencies set; callers other than get() must inject
     * them themselves.
     */
    public static ExploreViewModel newInstance() {
        return new ExploreViewModel();
    }
}

/*
 * Sets the search repository and article interactor fields of ExploreViewModel. injectMembers
 * pulls one value from each provider and assigns them through the two static setters, which
 * ExploreListFragmentFactory also calls directly, so both paths write the same fields.
 */
package app.explore;

import com.caldarel.android.core.interceptor.ArticleInteractor;
import com.caldarel.android.ui.screens.explore.list.search.SearchArticleRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExploreListFragmentMembersInjector implements MembersInjector<ExploreViewModel> {
    private final Provider<SearchArticleRepository> presenterProvider;

    private final Provider<ArticleInteractor> interceptorProvider;

    public ExploreListFragmentMembersInjector(Provider<SearchArticleRepository> presenterProvider,
            Provider<ArticleInteractor> interceptorProvider) {
        this.presenterProvider = presenterProvider;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public void injectMembers(ExploreViewModel instance) {
        injectSearchPresenter(instance, presenterProvider.get());
        injectInterceptor(instance, interceptorProvider.get());
    }

    /**
     * Plain field assignment; a null argument is stored as is.
     */
    public static void injectSearchPresenter(ExploreViewModel viewModel, SearchArticleRepository presenter) {
        viewModel.repository = presenter;
    }

    public static void injectInterceptor(ExploreViewModel viewModel, ArticleInteractor interceptor) {
        viewModel.articleInteractor = interceptor;
    }
}

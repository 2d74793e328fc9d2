package app.explore;

import com.caldarel.android.core.interceptor.ArticleInteractor;
import com.caldarel.android.ui.screens.explore.list.search.SearchArticleRepository;

import dagger.MembersInjector;

/**
 * Field setters for ExploreViewModel: the search repository goes to repository, the interceptor to
 * articleInteractor.
 */
public final class ExploreListFragmentMembersInjector implements MembersInjector<ExploreViewModel> {
    public static void injectSearchPresenter(ExploreViewModel viewModel, SearchArticleRepository presenter) {
        viewModel.repository = presenter;
    }

    public static void injectInterceptor(ExploreViewModel viewModel, ArticleInteractor interceptor) {
        viewModel.articleInteractor = interceptor;
    }
}

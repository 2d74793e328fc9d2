/*
 * Fills in FeedViewModel's hooks for the main feed: the base class asks for a repository and reads
 * the ads place and the screen identifiers from these overrides.
 */
package feed

import com.caldarel.android.core.managers.ads.AppAdRequest
import com.caldarel.android.core.repository.FeedArticleRepository
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.common.FeedScreen
import com.caldarel.android.ui.common.Screen
import com.caldarel.android.ui.screens.feed.FeedViewModel
import javax.inject.Inject

/**
 * The main feed: every new article, newest first, paged by FeedArticleRepository.
 */
class MainFeedViewModel @Inject constructor() : FeedViewModel() {

    /**
     * Builds a new repository over the inherited articleInteractor on each call.
     */
    override fun createRepository() = FeedArticleRepository(articleInteractor)

    /**
     * Each getter returns a constant, so these values never change at runtime.
     */
    override val adsPlace: AppAdRequest.Place
        get() = AppAdRequest.Place.FEED_MAIN
    override val screen: Screen
        get() = Screen.MAIN
    override val feedScreen: FeedScreen
        get() = FeedScreen.MAIN
    override val articleViewPlace: ArticleViewPlace
        get() = ArticleViewPlace.MAIN
}

/*
 * A FeedFragment that only names its view model class; FeedFragment obtains MainFeedViewModel from
 * it and does the rest.
 */
package fallback

import com.caldarel.android.ui.screens.feed.FeedFragment
import feed.MainFeedViewModel

/**
 * Feed of the newest articles: the home screen's New page, and the feed it shows alone when the
 * tabs are not offered. Its state and loading live entirely in MainFeedViewModel.
 */
class FallbackFragment : FeedFragment<MainFeedViewModel>() {

    override val viewModelClass = MainFeedViewModel::class.java
}

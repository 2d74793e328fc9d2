/*
 * Featured feed screen, a FeedFragment that differs only by naming FeaturedViewModel as its view
 * model class.
 */
package feed.featured

import com.caldarel.android.ui.screens.feed.FeedFragment

class FeaturedFragment : FeedFragment<FeaturedViewModel>() {

    override val viewModelClass = FeaturedViewModel::class.java
}

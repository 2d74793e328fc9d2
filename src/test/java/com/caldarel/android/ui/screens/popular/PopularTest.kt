/*
 * Starts a FeedApp backend before each case and stops it after, then checks the link resolver and
 * the popular view model together. The case observes both the pager list and the process state
 * forever, waits until the list holds items, checks the first article's title and then waits for
 * the state to reach DATA. observeForever keeps each LiveData active without a lifecycle owner.
 */
package com.caldarel.android.ui.screens.popular

import androidx.paging.PagedList
import app.core.ListItem
import com.caldarel.android.core.model.Article
import com.caldarel.android.ui.common.BaseViewModel.ProcessViewModelState
import com.caldarel.android.ui.screens.feed.FeedApp
import com.caldarel.android.utils.DeepLinkHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The /popular link leads to the popular screen, which lists the most read and liked articles
 * first.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PopularTest {
    private val app = FeedApp()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stopBackend()

    @Test
    fun thePopularLinkListsTheMostPopularArticlesFirst() {
        assertEquals(DeepLinkHelper.LinkScreen.Popular, DeepLinkHelper.resolveLinkScreen("https://magazine.example/popular"))

        val popular = app.viewModel(PopularViewModel::class.java)
        var list: PagedList<ListItem>? = null
        // The callback stores each new paged list so the await below can poll it.
        popular.getPagerList().observeForever { list = it.pagedList }
        // the screen observes the state, which passes on the data source's only while observed
        popular.processState.observeForever { }
        app.await { !list.isNullOrEmpty() }

        assertEquals("Storm warning for the coast", (list!![0] as Article).title)
        app.await { popular.processState.value == ProcessViewModelState.DATA }
    }
}

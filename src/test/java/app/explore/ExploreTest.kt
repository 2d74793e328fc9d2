package app.explore

import com.caldarel.android.core.model.Article
import com.caldarel.android.core.model.Rubric
import com.caldarel.android.ui.screens.feed.FeedApp
import com.caldarel.android.ui.widget.empty.EmptyItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Explore lists the rubrics; a search lists the matching articles with the match marked for the
 * preview, and a search that finds nothing says so above recommended articles.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ExploreTest {
    private val app = FeedApp()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stopBackend()

    @Test
    fun rubricsThenSearchResultsThenNothingFound() {
        val explore = app.viewModel(ExploreViewModel::class.java)
        val shown = app.Shown(explore.adapterData.value!!)
        assertEquals(listOf("News", "Science", "Travel", "Food"), shown.loaded().map { (it as Rubric).title })

        explore.onSearchSubmitted("bike")
        val found = shown.loaded().filterIsInstance<Article>()
        assertEquals(listOf("City council approves new bike lanes"), found.map { it.title })
        assertEquals(26, found.single().match!!.start)

        explore.onSearchSubmitted("zzzz")
        val nothing = shown.loaded()
        assertTrue(nothing.first() is EmptyItem)
        assertEquals(30, nothing.count { it is Article })
    }
}

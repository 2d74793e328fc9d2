/*
 * Checks the home pages at two levels. On a bare activity it checks the pager adapter's fixed page
 * order and titles, then in the same app the home view model's tab choice as the favourite rubrics
 * change. Throughout, index 0 is Featured and index 1 is New.
 */
package app.home

import androidx.fragment.app.FragmentActivity
import app.wellemex.FavoriteRubricViewModel
import com.caldarel.android.R
import com.caldarel.android.ui.screens.feed.FeedApp
import fallback.FallbackFragment
import feed.featured.FeaturedFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Home holds the Featured and New pages; with no favourite rubrics chosen it opens on New, and
 * moves to Featured once rubrics are chosen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeTest {
    private val app = FeedApp()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stopBackend()

    @Test
    fun opensOnNewUntilRubricsAreChosenThenOnFeatured() {
        // A plain FragmentActivity is enough to give the adapter a fragment manager; no app screen
        // is needed.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pages = HomePagerAdapter(activity.supportFragmentManager)
        assertTrue(pages.getItem(0) is FeaturedFragment)
        assertTrue(pages.getItem(1) is FallbackFragment)
        assertEquals(activity.getString(R.string.tabs_featured), pages.getPageTitle(0))
        assertEquals(activity.getString(R.string.new_title), pages.getPageTitle(1))

        val home = app.viewModel(HomeViewModel::class.java)
        // Both the view state and selectedTabLive start at 1, New, because no rubrics are chosen
        // yet.
        assertEquals(1, (home.stateLive.value as HomeViewModel.ViewState.TabSelected).currentTabPosition)
        assertEquals(1, home.selectedTabLive.value)

        val rubrics = app.viewModel(FavoriteRubricViewModel::class.java).favoriteRubricsManager
        // The suspending load is awaited on the IO dispatcher before any rubric is toggled.
        runBlocking(Dispatchers.IO) { rubrics.loadFavoriteRubrics() }
        listOf(1L, 2L, 3L).forEach(rubrics::toggleRubric)
        // The three toggles are saved together here, and the wait then expects home to switch to
        // index 0, Featured.
        rubrics.persistSelection()
        app.await { home.selectedTabLive.value == 0 }
    }
}

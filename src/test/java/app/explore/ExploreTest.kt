/*
 * Checks the explore screen at two levels: through the view model's adapter data, and on a running
 * main screen whose views are found, tapped and read through the FeedApp helpers. Each test starts
 * FeedApp and stops its backend afterwards. Screen conditions are checked through app.await, which
 * takes a condition, because the screen updates after the taps and key events return.
 */
package app.explore

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.caldarel.android.R
import com.caldarel.android.core.model.Article
import com.caldarel.android.core.model.Rubric
import com.caldarel.android.ui.screens.explore.list.ExploreFragment
import com.caldarel.android.ui.screens.feed.FeedApp
import com.caldarel.android.ui.screens.main.MainActivity
import com.caldarel.android.ui.widget.bottombar.TabItem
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
 * preview, and a search that finds nothing says so above recommended articles. On the explore tab
 * of the main screen, a rubric card opens the rubric's list.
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
        // 26 is where bike begins in the title, counting from zero: City council approves takes 21
        // characters, a space and new take 4 more, and one more space comes before bike.
        assertEquals(26, found.single().match!!.start)

        explore.onSearchSubmitted("zzzz")
        val nothing = shown.loaded()
        // A search with no hits still fills the list: first an empty item, then suggested
        // articles.
        assertTrue(nothing.first() is EmptyItem)
        // All 30 articles show as suggestions under the empty item.
        assertEquals(30, nothing.count { it is Article })
    }

    /** The main screen as a later start opens it, on its explore tab once the rubrics show. */
    private fun exploreTab(): MainActivity {
        val main = app.mainScreen() as MainActivity
        // The explore tab is picked by position, third from the end of the bottom bar's tabs, so
        // adding or reordering tabs would move it.
        val tabs = app.start.shown(main, TabItem::class.java)
        (tabs[tabs.size - 3] as View).performClick()
        // Waits for all four rubric titles, so the tab has loaded before a test acts on it.
        app.await { app.start.show(main).containsAll(rubrics) }
        return main
    }

    /**
     * Although declared below exploreTab, this list is set when the test class is built, before
     * any test calls exploreTab.
     */
    private val rubrics = listOf("News", "Science", "Travel", "Food")

    @Test
    fun aSearchWithNoHitsShowsItsHeaderOverSuggestionsAndCloseGoesBackToTheRubrics() {
        val main = exploreTab()
        val input = main.findViewById<EditText>(R.id.search_input)!!
        input.setText("zebra quartz")
        // The Enter key press submits the search, as a keyboard would.
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))

        // The header is built from the same string resource and query as the screen, so the check
        // holds whatever wording the resource has.
        val header = main.getString(R.string.search_results_for, "zebra quartz")
        app.await { app.start.show(main).let { header in it && "City council approves new bike lanes" in it } }

        // single throws unless exactly one search_button view has been laid out with a width, so a
        // hidden copy of the button is never the one clicked.
        app.start.shown(main, View::class.java).single { it.id == R.id.search_button && it.width > 0 }.performClick()
        // Being back on the rubrics means all four titles show again and the no-hit header is
        // gone.
        app.await { app.start.show(main).let { it.containsAll(rubrics) && header !in it } }
    }

    @Test
    fun aTapOnARubricCardOpensTheRubricsList() {
        val main = exploreTab()
        // Of the main screen's NavHostFragments, this picks the one whose primary fragment is
        // ExploreFragment.
        val explore = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
            .first { it.childFragmentManager.primaryNavigationFragment is ExploreFragment }
        // The tap goes to the parent of the News title, the card, rather than to the text itself.
        app.start.tap(app.start.shown(main, TextView::class.java).first { it.text.toString() == "News" }.parent as View)

        // The rubric list opens inside the explore host's own graph, so that host's controller
        // shows the new destination.
        app.await { explore.findNavController().currentDestination?.id == R.id.rubricFragment }
        app.await { "City council approves new bike lanes" in app.start.show(main) }
    }
}

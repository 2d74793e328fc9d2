/*
 * Subscribes to the Featured view model's adapter LiveData before any rubric is chosen. It then
 * drives FavoriteRubricViewModel: switchMode(0), a wait for the rubrics flow's replay cache,
 * toggling the first three rubrics, and saving. After the save, the test waits for the Featured
 * observer to receive an adapter and checks that its loaded articles come from exactly the chosen
 * rubric ids.
 */
package app.wellemex

import com.caldarel.android.core.model.Article
import com.caldarel.android.ui.screens.feed.FeedApp
import feed.featured.FeaturedViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The rubric chooser lists the backend's rubrics; three chosen and saved, the screen closes and
 * the Featured feed reads those rubrics only.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FavoriteRubricsTest {
    private val app = FeedApp()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stopBackend()

    @Test
    fun threeChosenRubricsMakeTheFeaturedFeed() {
        // the Featured feed on show while the rubrics are chosen: its screen listens to each list it publishes
        val featured = app.viewModel(FeaturedViewModel::class.java)
        var shown: FeedApp.Shown? = null
        // observeForever needs no lifecycle owner, and each published adapter overwrites shown, so
        // the test inspects the latest one.
        featured.pageAdapterLiveData.observeForever { shown = app.Shown(it) }

        val chooser = app.viewModel(FavoriteRubricViewModel::class.java)
        chooser.switchMode(0)
        // await polls until the replay cache has an entry. The single() below then fails if more
        // than one list was replayed.
        app.await { chooser.getRubrics().replayCache.isNotEmpty() }
        val rubrics = chooser.getRubrics().replayCache.single().rubrics
        // The titles and their order come from the backend seed.
        assertEquals(listOf("News", "Science", "Travel", "Food"), rubrics.map { it.title })

        // Toggles the rubrics in list order, so News, Science and Travel are the chosen ones.
        rubrics.take(3).forEach { chooser.toggleRubric(it) }
        chooser.saveFavorites()
        // Read with no await, so closeEvent must already be true when saveFavorites returns.
        assertEquals(true, chooser.closeEvent.value)

        app.await { shown != null }
        val articles = shown!!.loaded().filterIsInstance<Article>()
        val chosen = rubrics.take(3).map { it.id }.toSet()
        assertTrue(articles.isNotEmpty())
        // Set equality requires every chosen rubric to appear and no other to slip in.
        assertEquals(chosen, articles.map { it.getRubricId() }.toSet())
    }
}

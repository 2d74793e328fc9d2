/*
 * Starts a FeedApp harness before each test and stops its backend after it. The test asks the
 * harness for a RubricViewModel, points it at rubric id 2, and inspects the items the adapter's
 * list has loaded. The count of seven and the first title come from the seeded backend data.
 */
package app.rubric

import com.caldarel.android.core.model.Article
import com.caldarel.android.core.model.Rubric
import com.caldarel.android.ui.screens.feed.FeedApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A rubric's screen lists that rubric's articles only, newest first.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RubricTest {
    /**
     * One harness per test instance, shared by start, the test body and stop.
     */
    private val app = FeedApp()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stopBackend()

    @Test
    fun listsTheRubricsArticles() {
        val rubric = app.viewModel(RubricViewModel::class.java)
        rubric.setRubric(Rubric(2, "Science"))

        // The !! requires the adapter LiveData to hold a value as soon as setRubric returns.
        val items = app.Shown(rubric.getAdapterLiveData().value!!).loaded()
        assertEquals(7, items.size)
        // Collapsing the rubric ids into a set leaves the single element 2 only if no other
        // rubric's article is in the list.
        assertEquals(setOf(2L), items.map { (it as Article).getRubricId() }.toSet())
        // The newest article coming first is what checks the ordering.
        assertEquals("Why the sky turns red at sunset", (items.first() as Article).title)
    }
}

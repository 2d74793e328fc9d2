/*
 * Checks the order in which LorroNixRepository returns quiz recommendations. QuizBackend serves
 * the quizzes over its api, and an in-memory Room database holds the stored results that
 * QuizResultLoader reads. The repository joins the two for the quiz named through setUuid. JUnit
 * builds a new instance for each test, so stored results never carry over between tests.
 */
package lorronix

import androidx.room.Room
import app.datasource.RecommendationsDataSource
import app.quiz.profile.QuizResultLoader
import app.quizzes.QuizBackend
import com.caldarel.android.core.data.AppDataBase
import com.caldarel.android.quizzes.data.model.QuizModel
import com.caldarel.android.quizzes.data.model.QuizResultModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The quizzes recommended after one come from the backend, with their stored results, and are
 * ordered for the result screen.
 */
@RunWith(RobolectricTestRunner::class)
class LorroNixRepositoryTest {

    private val backend = QuizBackend()
    /**
     * Room refuses queries on the main thread unless told otherwise, and the Robolectric test
     * thread is the main thread, where save is called directly below.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase::class.java)
        .allowMainThreadQueries()
        .build()
    private val repository = LorroNixRepository(QuizResultLoader(db.getQuizResultStore()),
        RecommendationsDataSource(backend.api))

    @After
    fun tearDown() {
        db.close()
        backend.close()
    }

    /**
     * Builds a stored result for the quiz, copying its uuid, title, image and url so the result
     * matches the quiz it belongs to.
     */
    private fun score(quiz: QuizModel, percent: Int) =
        QuizResultModel(quiz.uuid, quiz.data.title, quiz.data.image, quiz.url, percent)

    @Test
    fun unplayedQuizzesComeFirstThenImperfectScoresAndPerfectScoresLast() {
        val quizzes = backend.quizzes
        // Of the quizzes recommended after rhythm, birds gets a perfect score, capitals gets an
        // imperfect one and travel gets none, which makes the expected order travel, capitals,
        // birds.
        db.getQuizResultStore().save(score(quizzes.getValue("birds"), 100))
        db.getQuizResultStore().save(score(quizzes.getValue("capitals"), 50))
        repository.setUuid(quizzes.getValue("rhythm").uuid)

        // The page holds loosely typed items, so each one is cast back to QuizModel to read its
        // url and result.
        val page = runBlocking { repository.loadPage(1) }.data!!.map { it as QuizModel }

        // Each quiz is named by the last segment of its url, with the slashes trimmed off first so
        // a trailing slash leaves no empty segment: "/quizzes/travel/" gives "quizzes/travel" and
        // then "travel".
        assertEquals(listOf("travel", "capitals", "birds"), page.map { it.url.trim('/').substringAfterLast('/') })
        // The stored 50 percent must come through attached to capitals, which is second in the
        // list.
        assertEquals(50, page[1].result!!.percent)
    }

    @Test
    fun withoutTheFinishedQuizNothingIsFetched() {
        // setUuid is never called here, so there is no finished quiz to ask recommendations for,
        // and the load must not succeed.
        assertFalse(runBlocking { repository.loadPage(1) }.isSuccess)
    }
}

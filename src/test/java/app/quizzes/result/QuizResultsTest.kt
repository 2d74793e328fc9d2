/*
 * Each test picks a seeded quiz from QuizBackend, passes chosen answer objects to
 * QuizResultManager.saveResult, and reads the stored row back with
 * QuizResultProvider.getQuizResult by the quiz's uuid. Answers are picked by index or by
 * isCorrect, so the asserted outcomes depend on the order and flags of questions and answers in
 * the seed file.
 */
package app.quizzes.result

import androidx.room.Room
import app.quiz.profile.QuizResultProvider
import app.quizzes.QuizBackend
import com.caldarel.android.core.data.AppDataBase
import com.caldarel.android.quizzes.data.model.QuizResultType
import com.caldarel.android.quizzes.data.model.QuizScoreCell.EMPTY
import com.caldarel.android.quizzes.data.model.QuizScoreCell.FULL
import com.caldarel.android.quizzes.data.model.QuizScoreCell.HALF
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A finished quiz's answers go through QuizResultManager into the quiz_result table and come back
 * through QuizResultProvider, as the quiz and result screens join them.
 */
@RunWith(RobolectricTestRunner::class)
class QuizResultsTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own server, and tearDown
     * closes it.
     */
    private val backend = QuizBackend()
    /**
     * allowMainThreadQueries lets the manager and provider be called straight from the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase::class.java)
        .allowMainThreadQueries()
        .build()
    /**
     * The manager and the provider wrap the same DAO of one database, so whatever saveResult
     * writes is what getQuizResult reads.
     */
    private val manager = QuizResultManager(db.getQuizResultStore())
    private val provider = QuizResultProvider(db.getQuizResultStore())

    @After
    fun tearDown() {
        db.close()
        backend.close()
    }

    @Test
    fun aScoreIsTheWholePercentOfRightAnswersInFiveCells() {
        // getValue throws NoSuchElementException if the seed has no quiz with this key.
        val quiz = backend.quizzes.getValue("capitals")
        val questions = quiz.data.questions
        // Right, wrong, right, wrong: 50 percent.
        manager.saveResult(quiz, listOf(questions[0].answers[1], questions[1].answers[0],
            questions[2].answers[0], questions[3].answers[0]))

        // The !! makes a missing row fail right here, before the type and percent asserts.
        val result = provider.getQuizResult(quiz.uuid)!!
        assertEquals(QuizResultType.SCORE, result.type)
        assertEquals(50, result.percent)
        // At 20 percent per cell, 50 fills two whole cells (40), then half of the third (10), and
        // leaves two empty.
        assertEquals(listOf(FULL, FULL, HALF, EMPTY, EMPTY), result.scoreCells)
        // A score result carries the sharing block taken from the quiz's additional data.
        assertEquals(quiz.additional.sharing, result.sharing)

        // Two of three is 66.67, kept as 66; the fourth cell then holds a quarter.
        val birds = backend.quizzes.getValue("birds")
        manager.saveResult(birds, listOf(birds.data.questions[0].answers[0], birds.data.questions[1].answers[1],
            birds.data.questions[1].answers[0]))
        // This row is looked up by the birds uuid, so the capitals row saved above stays separate
        // in the same table.
        assertEquals(66, provider.getQuizResult(birds.uuid)!!.percent)
    }

    @Test
    fun aQuantityQuizGivesTheFirstProfileWhoseThresholdItsShareReaches() {
        val quiz = backend.quizzes.getValue("travel")
        // first throws if a question lacks a correct or an incorrect answer, so every travel
        // question in the seed needs both kinds.
        val right = quiz.data.questions.map { q -> q.answers.first { it.isCorrect } }
        val wrong = quiz.data.questions.map { q -> q.answers.first { !it.isCorrect } }

        // One right of three. The same quiz is saved three times, and each read sees the latest
        // save for this uuid.
        manager.saveResult(quiz, listOf(right[0], wrong[1], wrong[2]))
        assertEquals("Tourist", provider.getQuizResult(quiz.uuid)!!.profile!!.title)

        // Two right of three moves the share past the next threshold.
        manager.saveResult(quiz, listOf(right[0], right[1], wrong[2]))
        assertEquals("Traveller", provider.getQuizResult(quiz.uuid)!!.profile!!.title)

        manager.saveResult(quiz, right)
        val result = provider.getQuizResult(quiz.uuid)!!
        // A quiz graded by profile reports PROFILE as its type, where the capitals quiz reported
        // SCORE.
        assertEquals(QuizResultType.PROFILE, result.type)
        assertEquals("Globetrotter", result.profile!!.title)
    }

    @Test
    fun anAnswerQuizGivesTheFirstAnswersProfile() {
        val quiz = backend.quizzes.getValue("rhythm")
        val questions = quiz.data.questions
        // The profile is taken from the first answer passed, which is the second answer of
        // question one.
        manager.saveResult(quiz, listOf(questions[0].answers[1], questions[1].answers[0]))

        val profile = provider.getQuizResult(quiz.uuid)!!.profile!!
        assertEquals("Night owl", profile.title)
        // Matching the image of that answer's own profile ties the result to
        // questions[0].answers[1] rather than to any profile with the same title.
        assertEquals(questions[0].answers[1].profile.image, profile.image)
    }
}

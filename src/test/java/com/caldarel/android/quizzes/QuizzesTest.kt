/*
 * Drives the quiz screens by clicking the views that are shown, letting AppStart settle the clock
 * and threads between steps. Setup walks the app's first and later start and keeps the main screen
 * it ends on. Each test opens the quizzes tab, opens a quiz by its title and answers by clicking
 * the option's text. Instant result dialogs are caught through ShadowDialog. Screen content is
 * compared by exact text, either served quiz content or the app's own strings.
 */
package com.caldarel.android.quizzes

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.storage2.QuizStorageImpl
import com.caldarel.android.R
import com.caldarel.android.quizzes.view.widget.items.QuizPreviewView
import com.caldarel.android.quizzes.view.widget.items.QuizShareView
import com.caldarel.android.start.AppStart
import com.caldarel.android.ui.screens.main.MainActivity
import com.caldarel.android.ui.widget.bottombar.TabItem
import com.caldarel.android.utils.ui.views.SingleViewPager
import quiz.QuizNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The quiz jobs from the app's start, on the quizzes the backend stand-in serves: the main screen
 * after the landing, its quizzes tab, a quiz played to its result, the ad screen between question
 * groups (no fill) and the quiz invitation.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class QuizzesTest {
    /**
     * A new AppStart per test instance, so each test gets its own port, backend and application.
     */
    private val start = AppStart()
    private lateinit var main: MainActivity

    @Before
    fun startApp() {
        start.start()
        // The walk's last screen is the later start's, which is the main screen once the landing
        // has been shown; the cast fails if another screen opened instead.
        main = start.walk().last() as MainActivity
    }

    @After
    fun stopBackend() {
        start.stop()
    }

    /**
     * Hidden subtrees add nothing; unlike AppStart's collector, blank texts are kept, so positions
     * line up with every shown TextView.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Matches a whole text among those the screen shows, not a substring.
     */
    private fun shows(text: String) = text in start.show(main)

    private fun openQuizzesTab() {
        (start.shown(main, TabItem::class.java)[1] as View).performClick()
        start.settle()
    }

    private fun openQuiz(title: String) {
        // Picks the first preview whose texts include the title; first throws if no shown preview
        // has it.
        start.shown(main, QuizPreviewView::class.java).first { title in texts(it) }.performClick()
        start.settle(3_000)
    }

    /**
     * Taps the answer and returns the instant result dialog it opened, if any.
     */
    private fun answer(text: String): Dialog? {
        // The dialog that was already latest is kept, so an older dialog still on screen is not
        // taken for this answer's result.
        val before = ShadowDialog.getLatestDialog()
        start.shown(main, TextView::class.java).first { it.text.toString() == text }.performClick()
        start.settle(1_000)
        // Null when the tap opened no new dialog, or when the new one is no longer showing.
        return ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing }
    }

    private fun dialogTexts(dialog: Dialog) = texts(dialog.window!!.decorView)

    private fun play(vararg answers: String) {
        // Each answer's result dialog, if any, is dismissed before the next answer, so the next
        // tap reaches the quiz screen.
        answers.forEach { answer(it)?.dismiss(); start.settle(1_000) }
        start.settle(2_000)
    }

    @Test
    fun theQuizzesTabListsTheServedQuizzesNewestFirst() {
        openQuizzesTab()

        val shown = start.shown(main, QuizPreviewView::class.java).flatMap { texts(it) }
        // indexOf gives -1 for a missing title, which the first check rejects; an ascending list
        // means the titles appear in this order.
        val positions = listOf("Capitals of the world", "Name the bird", "Are you an early bird or a night owl?",
            "What kind of traveller are you?").map { shown.indexOf(it) }
        assertTrue(positions.none { it < 0 })
        assertEquals(positions.sorted(), positions)
    }

    @Test
    fun aQuizIsPlayedWithItsInstantResultsToTheResultScreen() {
        openQuizzesTab()
        openQuiz("Capitals of the world")
        assertTrue(shows("What is the capital of Australia?"))
        // The progress line is the app's own string formatted with question 1 of 4.
        assertTrue(shows(main.getString(R.string.quiz_progress, 1, 4)))

        val right = answer("Canberra")!!
        assertTrue(main.getString(R.string.right) in dialogTexts(right))
        assertTrue("Canberra was built as a compromise between Sydney and Melbourne." in dialogTexts(right))
        right.dismiss()
        start.settle(1_000)

        // No text of its own: the instant result names the right answer.
        val wrong = answer("Toronto")!!
        assertTrue(main.getString(R.string.wrong) in dialogTexts(wrong))
        assertTrue("${main.getString(R.string.quiz_correct_answer_message)} Ottawa" in dialogTexts(wrong))
        wrong.dismiss()
        start.settle(1_000)

        assertNull(answer("Brasilia"))
        // Canberra and Brasilia are right and Toronto and Istanbul are not, which is the two of
        // four the result below reflects.
        play("Istanbul")

        // Two of four: 50 percent.
        assertTrue(shows(main.getString(R.string.quiz_result_title_2)))
        assertTrue(shows(main.getString(R.string.common_try_again)))
    }

    @Test
    fun theResultIsSharedAndRecommendsTheNextQuiz() {
        openQuizzesTab()
        openQuiz("Capitals of the world")
        // All four answers are right, which is the perfect score that selects result_title_5.
        play("Canberra", "Ottawa", "Brasilia", "Ankara")

        assertTrue(shows(main.getString(R.string.quiz_result_title_5)))

        // The share row's link button (the last of its images) copies the quiz's link.
        val shareRow = start.shown(main, QuizShareView::class.java).single()
        (0 until shareRow.childCount).map { shareRow.getChildAt(it) }.filterIsInstance<ImageView>().last().performClick()
        val clipboard = main.application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text must be exactly the quiz's link, with its trailing slash.
        assertEquals("https://site.example/quizzes/capitals/", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // The recommended quizzes follow the share row, further down the list.
        val list = shareRow.parent as RecyclerView
        // The adapter position right after the share row, so the first recommendation is brought
        // on screen.
        list.scrollToPosition(list.getChildAdapterPosition(shareRow) + 1)
        start.settle(500)
        assertTrue(shows("Name the bird"))

        // A perfect score offers the next quiz: the first recommended one, of the same kind.
        start.shown(main, TextView::class.java).first { it.text == main.getString(R.string.common_next) }.performClick()
        start.settle(3_000)
        assertTrue(shows("Which one is the puffin?"))
    }

    @Test
    fun theAdScreenBetweenQuestionGroupsHasNoFillSoTheQuizGoesOn() {
        openQuizzesTab()
        openQuiz("Capitals of the world")
        // Three answers take the quiz past the ad slot between question groups and onto the fourth
        // question.
        play("Canberra", "Ottawa", "Brasilia")
        // The slot loaded at the second question reported no fill: the fourth question follows.
        assertTrue(shows("What is the capital of Turkey?"))

        val navController = main.findNavController()!!
        // Opening the interstitial again with 2 must land back on the quiz, because no ad fills
        // the slot.
        QuizNavigator.openInterstitial(navController, 2)
        start.settle(2_000)
        assertEquals(R.id.quizFragment, navController.currentDestination!!.id)
        assertTrue(shows("What is the capital of Turkey?"))
    }

    private fun tap(view: View) {
        // Unlike AppStart.tap, this sends down and up straight to the view at its own point (1,
        // 1), with no hit test through the window.
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        start.settle(1_000)
    }

    @Test
    fun theQuizInvitationOpensTheQuizzesTab() {
        // Marking the quiz as completed is what makes the invitation show, as the next assertion
        // requires.
        main.lanleLinVmc.setQuizCompleted(true)
        start.settle()
        val invitation = main.findViewById<View>(R.id.lanle_lin_view)!!
        assertTrue(invitation.isShown)

        tap(invitation)

        // Item 1 of the content pager is the quizzes tab.
        assertEquals(1, main.findViewById<SingleViewPager>(R.id.content)!!.currentItem)
        assertTrue(!invitation.isShown)
        // Tapping the invitation stores an interaction time, so any positive value shows that it
        // was recorded.
        assertTrue(QuizStorageImpl(main).getLanleLinInteractionTime() > 0)
    }
}

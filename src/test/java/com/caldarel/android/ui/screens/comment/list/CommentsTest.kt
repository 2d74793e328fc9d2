/*
 * Signs in, reaches the main screen and opens the comments of article 101. Each test then acts
 * through the screen's views and polls the backend through the signed-in API until its state shows
 * the outcome. Helpers find the comments fragment among nested fragment managers, reach the
 * message input through its data binding, scroll the list until the row with a given text is
 * attached, and open a row's long-click menu. settle polls a condition for up to ten seconds,
 * letting the app run 200 ms between checks, so a test fails with a message rather than hanging.
 */
package com.caldarel.android.ui.screens.comment.list

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiService
import app.binding.CommentBinding
import app.binding.EditFieldBinding
import app.binding.StatusBinding
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.core.model.CommentData
import com.caldarel.android.core.model.RelationType
import com.caldarel.android.notification.signIn
import com.caldarel.android.start.AppStart
import com.caldarel.android.ui.screens.main.MainActivity
import com.caldarel.android.ui.widget.MessageInputView
import com.caldarel.android.ui.widget.dialog.WLAlertDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import pl.aprilapps.easyphotopicker.EasyImage
import requests.VotesRequest
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The comment jobs on the comments screen of article 101, signed in as Anna against the backend
 * stand-in: each goes through the screen (its input, its rows and their menu, its switch) and the
 * backend's state shows the result.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CommentsTest {
    private val start = AppStart()
    private lateinit var api: ApiService
    private lateinit var main: FragmentActivity

    @Before
    fun signInAndOpenTheComments() {
        val app = start.start()
        // The client returned here acts as the signed-in user, so votes and subscription reads
        // below are that user's.
        api = signIn(start.server, "anna@example.com", "anna-pass-1")
        // As in the start walk: the landing the first time, the main screen once it has been shown.
        var activity = start.next(start.launch())
        // A first launch that lands elsewhere is finished and the app launched again; the cast
        // then fails the setup if the second launch still does not give MainActivity.
        if (activity !is MainActivity) {
            activity.finish()
            activity = start.next(start.launch())
        }
        main = activity as MainActivity
        openComments()
    }

    @After
    fun stopBackend() = start.stop()

    @Test
    fun postAComment() {
        send("First time I read the council minutes.")

        // Level 0 distinguishes a top-level comment from a reply.
        assertTrue(serverComments().any { it.text == "First time I read the council minutes." && it.level == 0 })
    }

    @Test
    fun replyToAComment() {
        // After the menu action the reply goes through the same send path as a new comment.
        menu(row("It took them long enough."), action = 1)
        send("Better late than never.")

        val reply = serverComments().single { it.text == "Better late than never." }
        // replyTo holds the name of the replied-to comment's author.
        assertEquals("Ben Okafor", reply.replyTo)
    }

    @Test
    fun editOwnComment() {
        menu(row("Good news at last."), action = 0)
        send("Good news at last, and for cyclists too.")

        // Checking id 1 tells an edit in place apart from a new comment with the same text.
        assertTrue(serverComments().any { it.id == 1L && it.text == "Good news at last, and for cyclists too." })
    }

    @Test
    fun deleteOwnComment() {
        menu(row("Good news at last."), action = 3)
        settle { serverComments().none { it.id == 1L } }
    }

    @Test
    fun reportAComment() {
        menu(row("Does anyone know when it starts?"), action = 4)
        // single() fails if no alert dialog is showing, or more than one.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<WLAlertDialog>().single()
        val binding = DataBindingUtil.getBinding<StatusBinding>(dialog.requireView())!!
        binding.reason.performClick()
        // Picks the first entry of the popup the reason click opened.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0)
        binding.btnPositive.performClick()

        // Matches an entry in the backend's record of reports by its first three values.
        settle { start.server.backend().reports().any { it[0] == 1L && it[1] == 3L && it[2] == 1L } }
    }

    @Test
    fun likeAComment() {
        DataBindingUtil.getBinding<CommentBinding>(row("Does anyone know when it starts?"))!!.likeCounter.performClick()

        // Reads the vote state for comment 3 from the sendVotes response, polling until the user's
        // vote is 1.
        settle { runBlocking { api.sendVotes(VotesRequest(RelationType.Comment, listOf(3L))) }.data!!.single().userVote == 1 }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun attachAPhoto() {
        val photo = File.createTempFile("photo", ".png")
        // A 40 by 30 PNG, whose width the server must then report as 40.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo)
        // The gallery hands back the photo, as the system picker would.
        EasyImage.openGallery(screen(), 1)
        val request = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        send("The new lane on Harbour Street.")

        val comment = serverComments().single { it.text == "The new lane on Harbour Street." }
        assertNotNull(comment.image)
        assertEquals(40, comment.imageWidth)
    }

    @Test
    fun subscribeToReplies() {
        screen().requireView().findViewById<SwitchCompat>(R.id.switch_compat)!!.performClick()

        // status is true once the subscription is on; settle polls until then.
        settle { runBlocking { api.getArticleSubscriptionStatus(101) }.data!!.status }
    }

    @Test
    fun draftIsKeptWhenTheScreenCloses() {
        input().message.setText("Half a thought")
        // Back closes the screen and openComments builds a new one, so the text can only come back
        // from a stored draft.
        main.onBackPressedDispatcher.onBackPressed()
        start.settle()
        openComments()

        assertEquals("Half a thought", input().message.text.toString())
    }

    private fun openComments() {
        Navigator.openComments(101, 0, "City council approves new bike lanes", CommentsListScreenOpenState.None, false, null)
        start.settle()
    }

    private fun screen(): CommentsListFragment {
        // Depth-first over fragments and their children; the first CommentsListFragment found is
        // returned, and !! throws if none exists.
        fun find(manager: FragmentManager): CommentsListFragment? = manager.fragments
            .firstNotNullOfOrNull { it as? CommentsListFragment ?: find(it.childFragmentManager) }
        return find(main.supportFragmentManager)!!
    }

    private fun messageInput(): MessageInputView = screen().requireView().findViewById<MessageInputView>(R.id.message_input)!!

    /** The input's own views: its binding holds the views it inflated into it. */
    private fun input(): EditFieldBinding = DataBindingUtil.getBinding(messageInput().getChildAt(0))!!

    /**
     * Waits until the server lists the text, so tests read server state only after the post has
     * landed.
     */
    private fun send(text: String) {
        input().message.setText(text)
        input().sendButton.performClick()
        settle { serverComments().any { it.text == text } }
    }

    /** The row the list shows for the comment with this text, scrolled to as a reader would. */
    private fun row(text: String): View {
        val list = screen().requireView().findViewById<RecyclerView>(R.id.recycler)!!
        fun shown() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { DataBindingUtil.getBinding<CommentBinding>(it)?.body?.text?.toString() == text }
        // Scrolls one position at a time and lets the app run 100 ms, because only attached
        // children can be searched; if nothing matches after the last position, shown()!! throws.
        for (position in 0 until list.adapter!!.itemCount) {
            shown()?.let { return it }
            list.scrollToPosition(position)
            start.settle(100)
        }
        return shown()!!
    }

    /** A long click on the row opens the comment's menu; the action is picked by its id. */
    private fun menu(row: View, action: Int) {
        row.performLongClick()
        start.settle(300)
        // findViewWithTag compares with equals, so the menu item's tag must be an Int of this
        // value; the waits around it let the dialog appear and the action run.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewWithTag<View>(action).performClick()
        start.settle(300)
    }

    private fun serverComments(): List<CommentData> = runBlocking { api.getArticleComments(101) }.data!!

    private fun settle(condition: () -> Boolean) {
        // After ten seconds of real time, check throws an IllegalStateException with this message.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "the backend did not get there" }
            start.settle(200)
        }
    }
}

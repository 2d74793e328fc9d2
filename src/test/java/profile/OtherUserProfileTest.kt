/*
 * Signs in as a seed user, opens user 2's profile from the comments, then likes, reports, blocks
 * and unblocks that user. Each step is checked on the backend, on the screen, or in the intents
 * the activity starts. The steps share one session and must run in this order: unblocking needs
 * the block before it. After each action a settle lets the dialog or request it started finish
 * before anything is read.
 */
package profile

import android.content.Intent
import android.net.MailTo
import androidx.databinding.DataBindingUtil
import app.binding.StatusBinding
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.screens.profile.user.ProfileFragment
import com.caldarel.android.ui.widget.ProfileLikeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowListPopupWindow

/**
 * Another user's profile from the main screen, signed in as Anna: his comments,
 * like, report, block, unblock.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OtherUserProfileTest {

    private val session = ProfileSession()

    @After
    fun stop() = session.stop()

    /**
     * The profile as the signed-in user sees it; stats.profileLikes counts every positive vote on
     * that profile.
     */
    private fun profile(id: Long) = session.backend("GET", "profile/$id").second!!.asJsonObject

    /**
     * The ids of the users the signed-in user has blocked, in the order they were blocked.
     */
    private fun blocked() = session.backend("GET", "profile/${session.userId}/blockedUsers").second!!.asJsonArray
        .map { it.asJsonObject["id"].asLong }

    @Test
    fun anotherUsersProfileIsLikedReportedBlockedAndUnblocked() {
        session.signIn("anna@example.com", "anna-pass-1")
        session.open { Navigator.openProfileFromPlace(2, session.userId, ArticleViewPlace.COMMENTS) }
        val screen = session.screen(ProfileFragment::class.java)

        // The visible text must include the other user's name and one of his comments from the
        // seed data.
        val shown = session.start.show(session.main)
        assertTrue(shown.contains("Ben Okafor"))
        assertTrue(shown.contains("It took them long enough."))

        // Tapping the like view sends a profile vote, and the seed has no other likes on this
        // profile, so the count must become exactly 1.
        session.view(screen.requireView(), ProfileLikeView::class.java).performClick()
        session.start.settle()
        assertEquals(1, profile(2).getAsJsonObject("stats")["profileLikes"].asInt)

        // A report goes out as a mail to the support address, with the chosen reason.
        screen.onOptionsItemSelected(RoboMenuItem(R.id.menu_user_report))
        // The report dialog only exists after this settle, so its binding can't be read any
        // earlier.
        session.start.settle(300)
        val report = DataBindingUtil.getBinding<StatusBinding>(session.screenDialog().requireView())!!
        report.reason.performClick()
        // Picks the first reason from the drop-down list that the reason field opened.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0)
        report.input.setText("anna@example.com")
        report.btnPositive.performClick()
        session.start.settle()
        // The app starts a chooser, so the mail intent travels inside it as EXTRA_INTENT, and its
        // mailto data carries the recipient and the body.
        val chooser = shadowOf(session.main).nextStartedActivity
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("feedback@support.example", MailTo.parse(mail.data.toString()).to)
        // The reason as the field now shows it must appear in the mail body.
        assertTrue(MailTo.parse(mail.data.toString()).body.contains(report.reason.text))
        session.start.settle(300)

        screen.onOptionsItemSelected(RoboMenuItem(R.id.menu_user_block))
        // Blocking asks for confirmation first; once it is confirmed, user 2 must be the only
        // blocked user.
        session.confirmDialog()
        assertEquals(listOf(2L), blocked())
        // The profile screen must now show the blocked status, read from the app's resources.
        assertTrue(session.start.show(session.main).contains(session.app.getString(R.string.user_status_blocked)))

        screen.onOptionsItemSelected(RoboMenuItem(R.id.menu_user_unblock))
        session.start.settle()
        // Unblocking asks for no confirmation, so a settle is enough before the list must read
        // empty.
        assertEquals(emptyList<Long>(), blocked())
    }
}

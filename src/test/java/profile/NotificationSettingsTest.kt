/*
 * Drives the notification settings screen of a user who signed in through a social login and
 * checks each switch by reading the subscription settings back from the backend over HTTP. Turning
 * on an e-mail setting without an address runs through several steps: a dialog asks for the
 * address, the backend records a mail with a link, and Navigator opens that link. Together these
 * must set both the address and the setting.
 */
package profile

import android.net.Uri
import androidx.databinding.DataBindingUtil
import app.binding.ProcessStateBinding2
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.ui.screens.profile.settings.notification.ActivateEmailFragment
import com.caldarel.android.ui.screens.profile.settings.notification.NotificationSettingsFragment
import com.google.android.material.textfield.TextInputEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The notification settings from the settings, signed in with Google (so the profile has no
 * e-mail yet), each change read back from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationSettingsTest {

    private val session = ProfileSession()

    @After
    fun stop() = session.stop()

    /**
     * Finds the single entry for this notification type and delivery pair in the backend's list;
     * first throws if the pair is missing, so a missing setting fails the test instead of reading
     * as a default.
     */
    private fun setting(type: String, delivery: String) = session.backend("GET", "profile/${session.userId}/subscription/settings")
        .second!!.asJsonArray.map { it.asJsonObject }
        .first { it["notificationType"].asString == type && it["deliveryType"].asString == delivery }["isSubscribed"].asBoolean

    @Test
    fun notificationSettingChangesOnTheBackendAndTheMailedLinkActivatesTheEmail() {
        // The first login with a social token registers a new user with no e-mail address, which
        // the e-mail switch below depends on.
        session.logIn("""{"source":"google","token":"google-user-1"}""")
        // dateView is the settings entry that opens the notification screen; the settle lets that
        // navigation finish before the screen is looked up.
        session.settings().dateView.performClick()
        session.start.settle()
        val screen = DataBindingUtil.getBinding<ProcessStateBinding2>(
            session.screen(NotificationSettingsFragment::class.java).requireView())!!

        // Push settings start out on in the backend, so this one click must turn comment_new by
        // push off.
        screen.switchTwo.performClick()
        session.start.settle()
        assertFalse(setting("comment_new", "push"))

        // No e-mail yet: the switch asks for one, and the backend mails its link.
        screen.switchSix.performClick()
        session.start.settle()
        // The first text field in the dialog takes the address; confirming sends it to the
        // backend, which records a mail whose text is the confirmation link.
        session.view(session.screenDialog().requireView(), TextInputEditText::class.java).setText("new.reader@example.com")
        session.confirmDialog()
        // last picks the newest mail to that address, so an earlier mail to the same address can't
        // be picked by mistake.
        val link = session.server.backend().mails().last { it.to() == "new.reader@example.com" }.text()

        // The link's last path segment is the key that the activation screen sends back to confirm
        // the address.
        session.open { Navigator.openActivateEmail(Uri.parse(link).lastPathSegment) }
        assertEquals("new.reader@example.com", session.backend("GET", "profile/${session.userId}").second!!.asJsonObject["email"].asString)
        // The key carries the notification type that the switch asked for, so confirming it must
        // also turn on comment_reply by e-mail.
        assertTrue(setting("comment_reply", "email"))
        // and the confirmation screen shows the backend's answer
        val confirmation = session.screen(ActivateEmailFragment::class.java).requireActivity()
        // The expected text comes from the app's own resources, so the check holds in any locale.
        assertTrue(session.start.show(confirmation).contains(session.app.getString(R.string.email_confirmed)))
    }
}

package profile

import android.net.Uri
import androidx.databinding.DataBindingUtil
import app.binding.DetailBinding
import app.binding.ProcessStateBinding2
import com.caldarel.android.Navigator
import com.caldarel.android.ui.screens.profile.settings.SettingsFragment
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
 * The notification settings from the settings, signed in as Anna, each change read back from the
 * backend stand-in. Pending: UserInteractor.getUser delivers on
 * the IO thread (Rxs.applySchedulersAsync has no observeOn), so the view model's LiveData.setValue
 * throws there and the screen never gets the user. With observeOn(main) there this test passes
 * but the profile edit's save answers "Connection error" (ProfileScreenTest): left to the lead.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationSettingsTest {

    private val session = ProfileSession()

    @After
    fun stop() = session.stop()

    private fun settings(): DetailBinding {
        session.open { Navigator.openProfileSettings() }
        return DataBindingUtil.getBinding(session.screen(SettingsFragment::class.java).requireView())!!
    }

    private fun setting(type: String, delivery: String) = session.backend("GET", "profile/${session.userId}/subscription/settings")
        .second!!.asJsonArray.map { it.asJsonObject }
        .first { it["notificationType"].asString == type && it["deliveryType"].asString == delivery }["isSubscribed"].asBoolean

    @Test
    fun notificationSettingChangesOnTheBackendAndTheMailedLinkActivatesTheEmail() {
        session.signIn("anna@example.com", "anna-pass-1")
        settings().dateView.performClick()
        session.start.settle()
        val screen = DataBindingUtil.getBinding<ProcessStateBinding2>(
            session.screen(NotificationSettingsFragment::class.java).requireView())!!

        screen.switchTwo.performClick()
        session.start.settle()
        assertFalse(setting("comment_new", "push"))

        // Anna has no e-mail yet: the switch asks for one, and the backend mails its link.
        screen.switchSix.performClick()
        session.start.settle()
        session.view(session.screenDialog().requireView(), TextInputEditText::class.java).setText("anna.news@example.com")
        session.confirmDialog()
        val link = session.server.backend().mails().last { it.to() == "anna.news@example.com" }.text()

        session.open { Navigator.openActivateEmail(Uri.parse(link).lastPathSegment) }
        assertEquals("anna.news@example.com", session.backend("GET", "profile/${session.userId}").second!!.asJsonObject["email"].asString)
        assertTrue(setting("comment_reply", "email"))
    }
}

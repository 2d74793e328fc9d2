package profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.databinding.DataBindingUtil
import app.binding.DetailBinding
import com.caldarel.android.App
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.screens.profile.delete.ProfileDeleteFragment
import com.caldarel.android.ui.screens.profile.edit.ProfileEditFragment
import com.caldarel.android.ui.screens.profile.settings.SettingsFragment
import com.caldarel.android.ui.screens.profile.user.ProfileFragment
import com.caldarel.android.ui.widget.ProfileLikeView
import com.caldarel.android.ui.widget.button.ProgressButton
import com.google.android.material.textfield.TextInputEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import pl.aprilapps.easyphotopicker.EasyImage
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The profile screens from the main screen, signed in as Anna: another user's profile (like, block,
 * unblock), editing her own profile and avatar, deleting it. Each change is read back from the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {

    private val session = ProfileSession()

    @After
    fun stop() = session.stop()

    private fun profile(id: Long) = session.backend("GET", "profile/$id").second!!.asJsonObject

    private fun blocked() = session.backend("GET", "profile/${session.userId}/blockedUsers").second!!.asJsonArray
        .map { it.asJsonObject["id"].asLong }

    @Test
    fun anotherUsersProfileIsLikedBlockedAndUnblocked() {
        session.signIn("anna@example.com", "anna-pass-1")
        session.open { Navigator.openProfileFromPlace(2, session.userId, ArticleViewPlace.COMMENTS) }
        val screen = session.screen(ProfileFragment::class.java)
        assertTrue(session.start.show(session.main).contains("Ben Okafor"))

        session.view(screen.requireView(), ProfileLikeView::class.java).performClick()
        session.start.settle()
        assertEquals(1, profile(2).getAsJsonObject("stats")["profileLikes"].asInt)

        screen.onOptionsItemSelected(RoboMenuItem(R.id.menu_user_block))
        session.confirmDialog()
        assertEquals(listOf(2L), blocked())

        screen.onOptionsItemSelected(RoboMenuItem(R.id.menu_user_unblock))
        session.start.settle()
        assertEquals(emptyList<Long>(), blocked())
    }

    @Test
    fun ownNameAndAvatarAreSaved() {
        session.signIn("anna@example.com", "anna-pass-1")
        session.open { Navigator.openProfileSettings() }
        val settings = session.screen(SettingsFragment::class.java)
        session.open { DataBindingUtil.getBinding<DetailBinding>(settings.requireView())!!.titleView.performClick() }
        val screen = session.screen(ProfileEditFragment::class.java)

        // The gallery hands back a picture, as the system picker would.
        val picture = File.createTempFile("avatar", ".png").apply { deleteOnExit() }
        ImageIO.write(BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", picture)
        EasyImage.openGallery(screen, 1)
        val request = shadowOf(session.main).nextStartedActivityForResult
        shadowOf(session.main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        session.view(screen.requireView(), TextInputEditText::class.java).setText("Anna Lind")
        session.view(screen.requireView(), ProgressButton::class.java).performClick()
        session.start.settle(5_000)

        val saved = profile(session.userId)
        assertEquals("Anna Lind", saved["name"].asString)
        assertFalse(saved["avatar"].isJsonNull)
    }

    @Test
    fun deletedProfileIsGoneFromTheBackendAndTheDevice() {
        session.signIn("anna@example.com", "anna-pass-1")
        session.open { Navigator.openDeleteProfileDialog() }
        val screen = session.screen(ProfileDeleteFragment::class.java)

        session.view(screen.requireView(), ProgressButton::class.java).performClick()
        session.confirmDialog()

        assertEquals(404, session.backend("GET", "profile/${session.userId}").first)
        assertFalse(App.component.userStorage.hasToken())
    }
}

/*
 * Covers the signed-in user's own profile screens: the list tabs, editing the name and avatar, and
 * deleting the account. editProfile signs in, feeds the edit screen a gallery result and saves.
 * The tests then read the profile back from the backend over HTTP, or for the avatar, download the
 * stored file and compare its bytes. A file that isn't an image must end in a toast and leave the
 * avatar empty.
 */
package profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.databinding.DataBindingUtil
import app.binding.ProfileScreenBinding
import com.caldarel.android.App
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.screens.main.MainActivity
import com.caldarel.android.ui.screens.profile.delete.ProfileDeleteFragment
import com.caldarel.android.ui.screens.profile.edit.ProfileEditFragment
import com.caldarel.android.ui.screens.profile.user.ProfileFragment
import com.caldarel.android.ui.widget.button.ProgressButton
import com.google.android.material.textfield.TextInputEditText
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pl.aprilapps.easyphotopicker.EasyImage
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The profile screens from the main screen, signed in as Anna: her own profile's lists, editing her own profile and avatar (uploaded by AvatarUploader; a refused file is reported), deleting it. Each change is read back from the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileScreenTest {

    private val session = ProfileSession()

    @After
    fun stop() = session.stop()

    private fun profile(id: Long) = session.backend("GET", "profile/$id").second!!.asJsonObject

    /** Opens the edit screen from the settings, picks [picture] from the gallery, names Anna [name] and saves. */
    private fun editProfile(picture: File, name: String) {
        // Each test that edits signs in here, once, on the fresh session its test instance gets.
        session.signIn("anna@example.com", "anna-pass-1")
        val settings = session.settings()
        // titleView is the settings entry that opens the edit screen.
        session.open { settings.titleView.performClick() }
        val screen = session.screen(ProfileEditFragment::class.java)

        // The gallery hands back the picture, as the system picker would.
        EasyImage.openGallery(screen, 1)
        val request = shadowOf(session.main).nextStartedActivityForResult
        // receiveResult matches the result to the started request through its intent, so the
        // screen's result handler gets RESULT_OK with the file's Uri.
        shadowOf(session.main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        session.view(screen.requireView(), TextInputEditText::class.java).setText(name)
        // The save button uploads the avatar and saves the name; the long settle lets both
        // requests finish before the backend is read.
        session.view(screen.requireView(), ProgressButton::class.java).performClick()
        session.start.settle(5_000)
    }

    @Test
    fun ownProfileListsTheBookmarksAndAnEmptyTabSaysSo() {
        session.signIn("anna@example.com", "anna-pass-1")
        // Bookmarks article 101 directly on the backend before the profile opens, so the first tab
        // loads it.
        session.backend("POST", "profile/${session.userId}/favoriteArticles/101")
        session.open { Navigator.openProfileFromPlace(session.userId, session.userId, ArticleViewPlace.MAIN) }
        assertTrue(session.start.show(session.main).contains("City council approves new bike lanes"))

        // Tab index 2 is the likes tab; this user has liked nothing, so it must show the empty
        // placeholder.
        DataBindingUtil.getBinding<ProfileScreenBinding>(session.screen(ProfileFragment::class.java).requireView())!!
            .tabs.getTabAt(2)!!.select()
        session.start.settle()
        assertTrue(session.start.show(session.main).contains(session.app.getString(R.string.list_tab_likes_placeholder_title)))
    }

    @Test
    fun ownNameAndAvatarAreSaved() {
        val picture = File.createTempFile("avatar", ".png").apply { deleteOnExit() }
        // This writes a real PNG image, so the backend's ImageIO check accepts the upload;
        // deleteOnExit removes the file when the JVM ends.
        ImageIO.write(BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", picture)

        editProfile(picture, "Anna Lind")

        val saved = profile(session.userId)
        assertEquals("Anna Lind", saved["name"].asString)
        // AvatarUploader posted the file; the backend serves it back as the avatar.
        val avatar = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(saved["avatar"].asString).build()).execute()
        // The avatar field is a URL under the backend's files path; the downloaded bytes must
        // equal the file's own bytes, which shows the upload was stored unchanged. use closes the
        // response afterwards.
        assertArrayEquals(picture.readBytes(), avatar.use { it.body!!.bytes() })
    }

    @Test
    fun refusedAvatarIsReportedAndNotSaved() {
        // Plain text under a .txt name gives ImageIO no image, so the backend refuses the upload.
        val notAPicture = File.createTempFile("avatar", ".txt").apply { deleteOnExit(); writeText("not an image") }

        editProfile(notAPicture, "Anna Lind")

        assertEquals(session.app.getString(R.string.msg_avatar_failed), ShadowToast.getTextOfLatestToast())
        // A missing field and a JSON null both count as no avatar.
        assertNull(profile(session.userId)["avatar"]?.takeUnless { it.isJsonNull })
    }

    @Test
    fun deletedProfileIsGoneFromTheBackendAndTheDevice() {
        session.signIn("anna@example.com", "anna-pass-1")
        session.open { Navigator.openDeleteProfileDialog() }
        val screen = session.screen(ProfileDeleteFragment::class.java)

        // The delete button asks for confirmation, and confirmDialog taps the button in that
        // dialog.
        session.view(screen.requireView(), ProgressButton::class.java).performClick()
        session.confirmDialog()

        // The request goes out as a guest because deletion also drops the user's sessions; the
        // account itself must then answer 404.
        assertEquals(404, session.backend("GET", "profile/${session.userId}", guest = true).first)
        // The device must have cleared the user's tokens as well.
        assertFalse(App.component.userStorage.hasToken())
        // the main screen starts again, a guest's, as log out leaves it
        assertTrue(session.main.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(session.main).nextStartedActivity.component!!.className)
    }
}

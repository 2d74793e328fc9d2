package profile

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
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboMenuItem

/**
 * Another user's profile from the main screen, signed in as Anna: like, block, unblock.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OtherUserProfileTest {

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
}

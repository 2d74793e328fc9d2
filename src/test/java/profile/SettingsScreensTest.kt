/*
 * Drives each entry of the settings screen and checks its effect where it lands: on the backend
 * over HTTP, in the app's stores through App.component, or in the intents and activities the main
 * screen starts. The dark-mode tests run with native graphics and expect the main activity to be
 * recreated in night mode. The host selector test starts a second server and stops the first,
 * which proves the restarted app reads from the one chosen.
 */
package profile

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemActionBinding
import app.binding.UserCardBinding
import backend.BackendServer
import com.caldarel.android.App
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.ui.screens.blacklist.BlockedListFragment
import com.caldarel.android.ui.screens.host_selector.BaseUrlSelectorActivity
import com.caldarel.android.ui.screens.main.MainActivity
import com.caldarel.android.ui.screens.profile.privacy.ProfilePrivacyFragment
import com.caldarel.android.ui.screens.subscribe.SubscribeEmailFragment
import com.caldarel.android.ui.widget.button.ProgressButton
import com.caldarel.android.ui.widget.cta.DarkThemeFeedView
import com.google.android.material.textfield.TextInputEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import java.nio.file.Path

/**
 * The settings and the screens they and the mailed links open, signed in as Anna, each change read
 * back from the backend stand-in (or, for what stays on the device, from the app's own stores).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsScreensTest {

    private val session = ProfileSession()

    @After
    fun stop() = session.stop()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun darkModeSwitchesOn() {
        session.signIn("anna@example.com", "anna-pass-1")
        // toggle is the dark-mode switch; the feed card in the next test must have the same
        // effect.
        session.settings().toggle.performClick()
        assertTheScreenComesBackDark()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFeedsDarkThemeCardSwitchesDarkModeOn() {
        session.signIn("anna@example.com", "anna-pass-1")
        // single fails the test unless the feed shows exactly one dark-theme card.
        val card = session.start.shown(session.main, DarkThemeFeedView::class.java).single()
        // The card's view is bound afresh to reach its primary action, which switches dark mode
        // on.
        ItemActionBinding.bind(card).primaryText.performClick()
        assertTheScreenComesBackDark()
    }

    /** The main screen is recreated in the night configuration, as a device recreates it. */
    private fun assertTheScreenComesBackDark() {
        // The settle lets the recreation triggered by the theme change finish.
        session.start.settle()
        assertTrue(App.component.themeManager.isNightModeActive())
        val screen = session.start.current(session.main)
        // current gives the activity on show now; it must be a new, live instance, not the one
        // that was signed in with.
        assertTrue(screen !== session.main && !screen.isDestroyed)
        // The mask keeps only the night bits of uiMode, so other flags such as the UI type don't
        // affect the comparison.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, screen.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    @Test
    fun logoutEndsTheSessionOnTheBackendAndTheDevice() {
        session.signIn("anna@example.com", "anna-pass-1")
        // footerValue is the log-out entry, which asks for confirmation before logging out.
        session.settings().footerValue.performClick()
        session.confirmDialog()
        assertFalse(App.component.userStorage.hasToken())
        // The old access token still goes out with this request, and the backend must now reject
        // it with 401.
        assertEquals(401, session.backend("GET", "profile/${session.userId}/blockedUsers").first)
    }

    @Test
    fun legalLinksAndFeedbackMailOpen() {
        session.signIn("anna@example.com", "anna-pass-1")
        val screen = session.settings()
        // hintView must start a view intent for the terms page, and badgeView a SENDTO intent
        // whose mailto data names the feedback address.
        screen.hintView.performClick()
        assertEquals("https://site.example/tos/", shadowOf(session.main).nextStartedActivity.dataString)
        screen.badgeView.performClick()
        val mail = shadowOf(session.main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:feedback@mail.example", mail.dataString)
    }

    @Test
    fun newsletterLinksConfirmAndDecline() {
        session.signIn("anna@example.com", "anna-pass-1")
        session.backend("POST", "subscription/email", """{"email":"anna@example.com","type":"article_new"}""")
        // The backend's mail has the confirm link as its first line and the decline link as its
        // last; the code is the last path segment of either.
        val confirm = Uri.parse(session.server.backend().mails().last().text().lines().first()).lastPathSegment!!

        session.open { Navigator.openSubscribe(confirm) }
        // screen throws unless the subscribe screen is resumed, so this line checks that it
        // opened.
        session.screen(SubscribeEmailFragment::class.java)
        // The backend took the code: it is no longer valid.
        assertEquals(404, session.backend("PUT", "subscription/email", """{"token":"$confirm"}""").first)

        // A second request gets a fresh code, since the first was used up; the decline screen must
        // use it up the same way, so a DELETE with it then answers 404.
        session.backend("POST", "subscription/email", """{"email":"anna@example.com","type":"article_new"}""")
        val decline = Uri.parse(session.server.backend().mails().last().text().lines().last()).lastPathSegment!!
        session.open { Navigator.openUnsubscribe(decline) }
        assertEquals(404, session.backend("DELETE", "subscription/email", """{"token":"$decline"}""").first)
    }

    @Test
    fun blockedUserIsUnblockedFromTheList() {
        session.signIn("anna@example.com", "anna-pass-1")
        // Blocks seed user 3 on the backend before the list opens, so that user is the only row.
        session.backend("POST", "profile/${session.userId}/blockedUsers/3")
        session.settings().statusView.performClick()
        session.start.settle()
        // The first RecyclerView in the screen is the list, and child 0 is that user's row.
        val list = session.view(session.screen(BlockedListFragment::class.java).requireView(), RecyclerView::class.java)

        DataBindingUtil.getBinding<UserCardBinding>(list.getChildAt(0))!!.bio.performClick()
        session.start.settle()
        // After the tap, the backend's blocked list must be empty.
        assertEquals(0, session.backend("GET", "profile/${session.userId}/blockedUsers").second!!.asJsonArray.size())
    }

    @Test
    fun privacyPageResetsTheConsent() {
        session.signIn("anna@example.com", "anna-pass-1")
        // A non-zero count marks the consent as already shown, so the reset to 0 below can be
        // seen.
        App.component.userStorage.googleGdprShownCount = 2
        session.settings().valueView.performClick()
        session.start.settle()
        val web = session.view(session.screen(ProfilePrivacyFragment::class.java).requireView(), WebView::class.java)
        // The shadow records the last URL the screen loaded into its WebView.
        assertEquals("https://site.example/privacy-policy/", shadowOf(web).lastLoadedUrl)

        // The page's change-consent button calls the "listener" the screen gives the page.
        val listener = shadowOf(web).getJavascriptInterface("listener")
        // The test doesn't know the object's type, so performClick is found and called by
        // reflection, as the page's script would call it.
        listener.javaClass.getMethod("performClick").invoke(listener)
        session.start.settle()
        assertEquals(0, App.component.userStorage.googleGdprShownCount)
    }

    @Test
    fun hostSelectorWritesTheBaseUrlTheAppUses() {
        // Only the app is started, with no login, because the selector activity is built on its
        // own.
        session.app = session.start.start()
        val selector = Robolectric.buildActivity(BaseUrlSelectorActivity::class.java).setup().get()
        // Another stand-in, under another host name.
        val other = BackendServer.start(0, session.app.getString(R.string.secret), Path.of("stubs/backend/seed.json"), 3600)
        val url = "http://localhost:${other.port()}/api/v1/app/android"

        session.view(selector.window.decorView, TextInputEditText::class.java).setText(url)
        session.view(selector.window.decorView, ProgressButton::class.java).performClick()

        // The selector stores the URL with a trailing slash added.
        assertEquals("$url/", selector.baseUrlSelector.baseUrl)
        val restarted = shadowOf(selector).nextStartedActivity
        // Saving a new URL restarts the app with MainActivity.
        assertEquals(MainActivity::class.java.name, restarted.component!!.className)
        // With the first stand-in gone, the main screen started again reads its feed from the chosen one.
        session.server.stop()
        // The first server has just been stopped, so the restarted screen's feed can only come
        // from the other one; the restart intent is passed in so the activity starts as the app
        // asked.
        val main = Robolectric.buildActivity(MainActivity::class.java, restarted).setup().get()
        session.start.settle()
        assertTrue(session.start.show(main).contains("City council approves new bike lanes"))
        other.stop()
    }
}

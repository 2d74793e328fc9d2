/*
 * Checks the link resolver against a table of site links, then runs the splash activity on two
 * links with the backend started and a user signed in, to see which activity each link is routed
 * to. The resolver case needs no app start. The routing case starts AppStart itself and stops it
 * in finally, so the backend goes down even when an assertion fails. await polls until the splash
 * has started its next activity, whose class name and data must match the link.
 */
package com.caldarel.android.utils

import android.content.Intent
import android.net.Uri
import com.caldarel.android.notification.await
import com.caldarel.android.notification.signIn
import com.caldarel.android.start.AppStart
import com.caldarel.android.ui.screens.main.MainActivity
import com.caldarel.android.ui.screens.profile.auth.AuthActivity
import com.caldarel.android.ui.screens.splash.SplashScreenActivity
import com.caldarel.android.utils.DeepLinkHelper.LinkScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeepLinkHelperTest {

    private val site = "https://magazine.example"
    /**
     * The article path ends in a numeric id before the trailing slash, and 12345 is what
     * getArticleId must pull out of it.
     */
    private val article = "$site/news/city-council-votes-12345/"

    @Test
    fun eachLinkOfTheSiteResolvesToItsScreen() {
        val links = mapOf(
            "$site/activate/5f2c/" to LinkScreen.Activate,
            "$site/subscribe/confirm/5f2c/" to LinkScreen.Subscribe,
            "$site/subscribe/decline/5f2c/" to LinkScreen.Unsubscribe,
            "$site/profile/notifications/" to LinkScreen.Notifications,
            "$site/profile/notifications/settings" to LinkScreen.NotificationsSettings,
            "$site/profile/notifications/#settings" to LinkScreen.NotificationsSettings,
            "$site/profile/activate-email/5f2c" to LinkScreen.ActivateEmail,
            "${article}comments/#comment-45" to LinkScreen.Comments,
            article to LinkScreen.Article,
            "$site/popular" to LinkScreen.Popular,
            "$site/featured" to LinkScreen.Featured,
            "$site/profile/blacklist" to LinkScreen.BlackList,
            "$site/about/" to LinkScreen.Unknown,
            "https://other.example/news/city-council-votes-12345/" to LinkScreen.Unknown
        )
        // The link is the assertion message, so a failure names the link that resolved wrongly.
        for ((link, screen) in links) assertEquals(link, screen, DeepLinkHelper.resolveLinkScreen(link))
        assertEquals(12345L, DeepLinkHelper.getArticleId("${article}comments/#comment-45"))
        // The trailing slash is ignored, so the last segment is 5f2c and not an empty string.
        assertEquals("5f2c", DeepLinkHelper.getLastPathSegment("$site/subscribe/confirm/5f2c/"))
    }

    @Test
    fun theSplashSendsAnActivationLinkToSignInAndAnArticleLinkToTheMainScreen() {
        val start = AppStart()
        try {
            start.start()
            // The user signs in first, so the splash routes both links as it would for a signed-in
            // user.
            signIn(start.server, "anna@example.com", "anna-pass-1")
            for ((link, screen) in listOf("$site/activate/5f2c/" to AuthActivity::class.java, article to MainActivity::class.java)) {
                val view = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, view).setup().get()
                val next = await { shadowOf(splash).nextStartedActivity }
                assertEquals(screen.name, next.component!!.className)
                // The link is passed on unchanged as the intent data, so the target screen can
                // resolve it again.
                assertEquals(link, next.dataString)
            }
        } finally {
            start.stop()
        }
    }
}

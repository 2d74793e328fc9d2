/*
 * Inflates the feed sign-in card against the main screen and clicks its first button. It checks
 * that the card starts AuthActivity for a result, with the expected request code and auto_sign_in
 * extra.
 */
package com.caldarel.android.ui.screens.feed

import android.view.LayoutInflater
import app.binding.ActionButtonsBinding
import com.caldarel.android.R
import com.caldarel.android.ui.screens.profile.auth.AuthActivity
import com.caldarel.android.ui.widget.cta.SignInFeedView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The feed's sign-in card opens the sign-in screen for the account its button names.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInCardTest {
    private val app = FeedApp()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stopBackend()

    @Test
    fun theFirstButtonOpensSignInWithFacebook() {
        val main = app.mainScreen()
        // Inflated with no parent; the cast fails if the layout's root is not a SignInFeedView.
        val card = LayoutInflater.from(main).inflate(R.layout.view_feed_sign_in, null) as SignInFeedView

        // The binding is made over the card's own views, so the button clicked is the card's first
        // one.
        ActionButtonsBinding.bind(card).firstButton.performClick()

        // The start is recorded on main's shadow, because the card was inflated with main as its
        // context.
        val opened = shadowOf(main).nextStartedActivityForResult
        assertEquals(100, opened.requestCode)
        assertEquals(AuthActivity::class.java.name, opened.intent.component!!.className)
        assertEquals(AuthActivity.Companion.Type.Fb, opened.intent.getSerializableExtra("auto_sign_in"))
    }
}

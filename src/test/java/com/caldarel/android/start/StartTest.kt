/*
 * Checks the screens of the shared start walk: the first start goes from the splash to the
 * landing, and the later start reaches the main screen with its bottom bar of tabs.
 */
package com.caldarel.android.start

import com.caldarel.android.ui.screens.landing.LandingActivity
import com.caldarel.android.ui.screens.main.MainActivity
import com.caldarel.android.ui.screens.splash.SplashScreenActivity
import com.caldarel.android.ui.widget.bottombar.TabItem
import com.caldarel.android.ui.widget.bottombar.UserItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The app starts as the start command starts it: the splash opens the landing the first time,
 * and the main screen with its bottom bar once the landing has been shown.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    private val start = AppStart()

    @Before
    fun startApp() {
        start.start()
    }

    @After
    fun stopBackend() {
        start.stop()
    }

    @Test
    fun landingOnTheFirstStartThenTheMainScreen() {
        // The later splash is not checked; the walk already requires that it opened another
        // screen.
        val (splash, first, _, later) = start.walk()

        assertTrue(splash is SplashScreenActivity)
        assertTrue(first is LandingActivity)
        assertTrue(later is MainActivity)
        val tabs = start.shown(later, TabItem::class.java)
        // Four or five shown tabs are both accepted.
        assertTrue(tabs.size == 4 || tabs.size == 5)
        // Exactly one of the shown tabs is the user tab.
        assertEquals(1, tabs.count { it is UserItemView })
    }
}

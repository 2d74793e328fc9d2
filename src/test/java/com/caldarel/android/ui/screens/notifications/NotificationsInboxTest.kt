/*
 * Signs in, builds MainActivity, taps the last bottom-bar tab and waits until the nav host's
 * primary fragment is the notifications list. Tests compare the shown texts with the backend's
 * records through the signed-in API, where readStates maps each notification's initiator name to
 * its read flag. Opening a row should navigate to the comments destination and mark only that
 * notification read. A trending article given to the in-app manager, then refreshed through the
 * event bus, should appear above the older rows.
 */
package com.caldarel.android.ui.screens.notifications

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiService
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.core.model.Article
import com.caldarel.android.notification.await
import com.caldarel.android.notification.signIn
import com.caldarel.android.start.AppStart
import com.caldarel.android.ui.screens.main.MainActivity
import com.caldarel.android.ui.widget.bottombar.TabItem
import events.TopListEvent
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The inbox tab of the main screen, for a signed-in user, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationsInboxTest {
    private val start = AppStart()
    private lateinit var api: ApiService
    private lateinit var main: MainActivity
    private lateinit var inbox: NotificationsListFragment

    @Before
    fun openInbox() {
        start.start()
        api = signIn(start.server, "anna@example.com", "anna-pass-1")
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (start.shown(main, TabItem::class.java).last() as View).performClick()
        // The NavHost's primary navigation fragment is its current destination.
        inbox = await {
            main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
                .firstNotNullOfOrNull { it.childFragmentManager.primaryNavigationFragment as? NotificationsListFragment }
        }
    }

    @After
    fun stopBackend() = start.stop()

    private fun shownTexts() = start.show(main)

    /**
     * Read on every use, so it reflects the user stored by signIn.
     */
    private val userId get() = App.component.userStorage.userId

    /** Each notification's initiator and whether the backend has it read. */
    private fun readStates() = runBlocking { api.getNotifications(userId, null, 0, 50) }.data!!
        .associate { it.initiator!!.name to it.isRead }

    @Test
    fun opensTheCommentANotificationIsAboutAndMarksItRead() {
        await { shownTexts().takeIf { "Ben Okafor" in it && "Chen Li" in it } }
        // Opening the inbox resets the new-notification count; both stay unread.
        await { api.getNotificationCount(userId).execute().body()!!.data!!.count.takeIf { it == 0 } }
        assertEquals(mapOf("Ben Okafor" to false, "Chen Li" to false), readStates())

        // The row containing the matching text view is the one clicked.
        start.shown(main, TextView::class.java).first { it.text.toString() == "Ben Okafor" }.parentRow().performClick()

        await { inbox.findNavController().currentDestination?.takeIf { it.id == R.id.commentsListFragment } }
        // Only the clicked notification's flag must change.
        await { readStates().takeIf { it == mapOf("Ben Okafor" to true, "Chen Li" to false) } }
    }

    @Test
    fun aTrendingArticleIsPinnedOnTopOfTheInbox() {
        await { shownTexts().takeIf { "Ben Okafor" in it } }

        inbox.mInAppNotificationManager.onArticleTrending(Article().apply { id = 102; title = "Library opens on Sundays" })
        // Waits until the stored count of new notifications has risen before posting the refresh
        // event.
        await { App.component.userStorage.newNotifications.takeIf { it > 0 } }
        EventBus.getDefault().post(TopListEvent())

        // The refreshed rows fade in over the old ones fading out: the list is read once it has settled.
        val list = inbox.requireView().requireViewById<RecyclerView>(R.id.recycler)
        // Waiting until the list is not animating avoids reading old and new rows together; the
        // order checks below rely on the order of the shown texts.
        val texts = await { shownTexts().takeIf { "Library opens on Sundays" in it && !list.isAnimating } }
        assertTrue(texts.indexOf("Library opens on Sundays") < texts.indexOf("Ben Okafor"))
        // The pinned row must show the label_now string.
        assertTrue(main.getString(R.string.label_now) in texts)
    }

    /** The list row a text of a notification sits in. */
    private fun View.parentRow(): View = (parent as View).let { if (it.parent is androidx.recyclerview.widget.RecyclerView) it else it.parentRow() }
}

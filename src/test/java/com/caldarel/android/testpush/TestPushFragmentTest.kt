/*
 * Starts the app against the test server, hosts TestPushFragment in a bare FragmentActivity and
 * clicks each of its five buttons in turn. After each click it checks that the notification
 * manager holds a notification titled "Title" under the id of the push type that button is
 * expected to post. Notifications are cleared before every click, so each lookup can only find
 * what that one click posted.
 */
package com.caldarel.android.testpush

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.caldarel.android.notification.PushType
import com.caldarel.android.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer

/**
 * Each button of the test-push screen posts its sample notification.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TestPushFragmentTest {
    /**
     * Owns the backend and app setup for this test, and must be stopped after it.
     */
    private val start = AppStart()

    @After
    fun stopBackend() = start.stop()

    @Test
    fun eachButtonPostsItsSampleNotification() {
        // The manager comes from the context that start() returns, the same one the fragment posts
        // through.
        val manager = start.start().getSystemService(NotificationManager::class.java)!!
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, TestPushFragment()).commitNow()
        // its bindings run on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
        val buttons = start.shown(activity, Button::class.java)
        // In the layout's order: main, main with an image, reply, new comment, reply with an avatar.
        val ids = listOf(PushType.Notifications, PushType.Notifications, PushType.Reply, PushType.Article, PushType.Reply)
            .map { it.uniqueId }

        // zip stops at the shorter list, so this size check is what guarantees that all five
        // buttons are exercised.
        assertEquals(5, buttons.size)
        for ((button, id) in buttons.zip(ids)) {
            // Two buttons share the Notifications id and two share the Reply id, so without this a
            // lookup could find an earlier button's notification.
            manager.cancelAll()
            button.performClick()
            assertEquals("Title", shadowOf(manager).getNotification(null, id).extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        }
    }
}

/*
 * Feeds data-only RemoteMessages straight into AppFirebaseMessagingService and checks what
 * follows: the notification in the NotificationManager shadow, the unread count in userStorage,
 * where its tap and delete intents lead, the analytics log and the backend's token records. Each
 * test starts the app in startApp and stops it in stopBackend, so the backend state is set up
 * again for every test. Posted notifications are looked up by a tag and the PushType's uniqueId.
 */
package com.caldarel.android.notification

import android.app.NotificationManager
import com.caldarel.android.App
import com.caldarel.android.start.AppStart
import com.caldarel.android.ui.screens.main.MainActivity
import com.caldarel.android.ui.screens.splash.SplashScreenActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog

/**
 * Pushes handed to the service as Firebase hands them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own AppStart.
     */
    private val start = AppStart()
    /**
     * Set in startApp, because the system service is only reachable from the context that
     * start.start() returns.
     */
    private lateinit var manager: NotificationManager

    @Before
    fun startApp() {
        // The app is in the background: no screen of it is open, so pushes are posted.
        manager = start.start().getSystemService(NotificationManager::class.java)!!
    }

    @After
    fun stopBackend() = start.stop()

    /**
     * The vararg pairs become the message's data map, and a key given twice keeps its last value
     * because mapOf does so.
     */
    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build()

    /**
     * The reply carries both an articleId and a commentId, and its count of 2 is the unread count
     * the first test expects after posting.
     */
    private val reply = message(
        "type" to "reply", "title" to "Ben Okafor replied to your comment", "body" to "It took them long enough.",
        "articleId" to "101", "commentId" to "2", "url" to "https://magazine.example/comments/101/", "count" to "2"
    )

    @Test
    fun aReplyIsPostedOnItsChannelAndItsTapOpensTheSplashThatRoutesItToTheMainScreen() {
        // Signing in matters, since aGuestKeepsNoUnreadCountFromAPush shows that a guest's count
        // stays at 0.
        signIn(start.server, "anna@example.com", "anna-pass-1")
        Robolectric.setupService(AppFirebaseMessagingService::class.java).onMessageReceived(reply)

        // A reply is looked up under tag "2", and an article push under its articleId "102".
        val posted = shadowOf(manager).getNotification("2", PushType.Reply.uniqueId)
        assertEquals(NotificationHelper.Group.NewReply.groupName, posted.channelId)
        assertEquals(2, App.component.userStorage.newNotifications)

        // savedIntent is the Intent wrapped inside the PendingIntent, so the test can build the
        // activity that a tap would open.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashScreenActivity::class.java.name, tap.component!!.className)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, tap).setup().get()
        // Wrapped in await because the splash does not start its next screen while setup() runs.
        val next = await { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Reading PushData back from the extras shows that the push's type and ids reach the main
        // screen as Long values.
        val data = NotificationExtras.PushData(next.extras!!)
        assertEquals(PushType.Reply, data.type)
        assertEquals(101L, data.articleId)
        assertEquals(2L, data.commentId)
    }

    @Test
    fun anArticlePushWithNoTextIsPostedToo() {
        Robolectric.setupService(AppFirebaseMessagingService::class.java)
            .onMessageReceived(message("type" to "articlev2", "title" to "Harbour bridge reopens", "articleId" to "102"))

        // The wire type "articlev2" is expected to map to PushType.Article, and the missing body
        // must not stop the post.
        assertNotNull(shadowOf(manager).getNotification("102", PushType.Article.uniqueId))
    }

    @Test
    fun aPushWhileTheAppIsInUseIsNotPosted() {
        // launch() puts a screen of the app in front, and with a screen in front no notification
        // is posted.
        start.launch()
        Robolectric.setupService(AppFirebaseMessagingService::class.java).onMessageReceived(reply)

        assertNull(shadowOf(manager).getNotification("2", PushType.Reply.uniqueId))
    }

    @Test
    fun aGuestKeepsNoUnreadCountFromAPush() {
        Robolectric.setupService(AppFirebaseMessagingService::class.java).onMessageReceived(reply)

        assertEquals(0, App.component.userStorage.newNotifications)
    }

    @Test
    fun swipingAPushAwayIsTracked() {
        Robolectric.setupService(AppFirebaseMessagingService::class.java).onMessageReceived(reply)
        val posted = shadowOf(manager).getNotification("2", PushType.Reply.uniqueId)

        // The receiver is called directly with the delete intent's Intent, as a swipe would
        // deliver it.
        NotificationCancelBroadcastReceiver().onReceive(start.app, shadowOf(posted.deleteIntent).savedIntent)

        // The event is checked by its log line under the "Analytics" tag, with the push type in
        // braces.
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg == "push_swiped_out {type=Reply}" })
    }

    @Test
    fun aNewTokenIsRegisteredAndArticlePushesSubscribed() {
        Robolectric.setupService(AppFirebaseMessagingService::class.java).onNewToken("fcm-token-1")

        // pushTokens maps an owner key to a token, and the test waits until some owner holds the
        // new token.
        val owner = await { start.server.backend().pushTokens().entries.firstOrNull { it.value == "fcm-token-1" }?.key }
        // Then it waits until that same owner shows up among the backend's push subscribers.
        await { owner.takeIf { it in start.server.backend().pushSubscribers() } }
    }
}

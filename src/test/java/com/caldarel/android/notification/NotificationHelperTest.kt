/*
 * Initialises NotificationHelper and posts two Comment notifications tagged "1" and "2" in the
 * NewComments group. It reads the group summary through Robolectric's shadow NotificationManager
 * under the group name as tag and id 0, then cancels one child and checks the summary is gone.
 */
package com.caldarel.android.notification

import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationHelperTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The !! makes a missing NotificationManager fail at construction.
     */
    private val manager = context.getSystemService(NotificationManager::class.java)!!

    @Test
    fun aGroupOfTwoGetsASummaryThatReportsItsSize() {
        NotificationHelper.init(context)
        for (tag in listOf("1", "2")) {
            val builder = NotificationHelper.createBuilder(context, PushType.Comment)
                .setGroup(NotificationHelper.Group.NewComments.groupName)
            // Same id with distinct tags, so the two posts stay separate notifications.
            NotificationHelper.show(PushType.Comment.uniqueId, tag, builder)
        }

        val summary = shadowOf(manager).getNotification(NotificationHelper.Group.NewComments.groupName, 0)
        // The summary's number equals the count of its children, here 2.
        assertEquals(2, summary.number)
        NotificationHelper.cancelNotification(PushType.Comment.uniqueId, "2")
        // With one child left, no summary remains under the group tag.
        assertEquals(null, shadowOf(manager).getNotification(NotificationHelper.Group.NewComments.groupName, 0))
    }
}

/*
 * Starts the app, signs in on the backend, then runs NotificationCountJob through WorkManager and
 * waits for it to finish before reading the stored count. A freshly built main activity then reads
 * the count the worker wrote to the user storage, and its badge views must show exactly that
 * number. The @After hook stops the backend.
 */
package com.caldarel.android.utils.jobs

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.caldarel.android.App
import com.caldarel.android.notification.await
import com.caldarel.android.notification.signIn
import com.caldarel.android.start.AppStart
import com.caldarel.android.ui.screens.main.MainActivity
import com.caldarel.android.ui.widget.BadgeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A run of the unread-count worker for a signed-in user keeps the backend's unread count where
 * the bottom bar reads it, and the inbox tab's badge shows it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationCountJobTest {
    private val start = AppStart()

    @After
    fun stopBackend() = start.stop()

    @Test
    fun theUnreadCountFromTheBackendShowsOnTheInboxTab() {
        // start returns the context from which WorkManager is taken.
        val workManager = WorkManager.getInstance(start.start())
        signIn(start.server, "anna@example.com", "anna-pass-1")

        // In place of a run the app's start may still have pending.
        val run = OneTimeWorkRequest.from(NotificationCountJob::class.java)
        // REPLACE under the job's own tag cancels any run the start queued; result.get() blocks
        // until the enqueue is done.
        workManager.enqueueUniqueWork(NotificationCountJob.tag, ExistingWorkPolicy.REPLACE, run).result.get()
        // Yields null until the run is finished, and await waits for a non-null value; a failed
        // run also counts as finished, so the next assertion catches it.
        await { workManager.getWorkInfoById(run.id).get()?.takeIf { it.state.isFinished } }

        assertEquals(2, App.component.userStorage.newNotifications)
        // The main screen's inbox tab shows it as its badge.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        start.settle()
        // mapNotNull drops badges that have no text, so exactly one badge may show, and it must
        // read "2".
        assertEquals(listOf("2"), start.shown(main, BadgeView::class.java).mapNotNull { it.text })
    }
}

/*
 * Starts the app through AppStart, blocks notifications on the shadow NotificationManager and
 * opens the main screen. The test then waits until analytics logs an inactive push status,
 * confirms the pop-up through the repository of RepositoryViewModel, and checks the settings
 * intent that was started and the server's subscriber list.
 */
package app.push

import android.app.NotificationManager
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.injected.RepositoryViewModel
import com.caldarel.android.notification.await
import com.caldarel.android.start.AppStart
import com.caldarel.android.ui.screens.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog

/**
 * With the app's notifications blocked and no article pushes subscribed, the enable-push pop-up
 * comes up; confirming it subscribes this device on the backend and opens the system's notification
 * settings for the app.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushPopupTest {
    private val start = AppStart()

    @After
    fun stopBackend() = start.stop()

    @Test
    fun confirmingThePopupSubscribesAndOpensTheNotificationSettings() {
        val app = start.start()
        // Set before the main screen is built, so the screen sees notifications as blocked from
        // its start.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With the activity as owner, the provider returns the view model instance the screen
        // already holds, if the screen made one.
        val popup = ViewModelProvider(main, main.viewModelFactory)[RepositoryViewModel::class.java].repository
        // Waiting for this log line keeps confirm from running before the push state has been
        // checked and found inactive.
        await { ShadowLog.getLogsForTag("Analytics").firstOrNull { it.msg.startsWith("push_status_inactive") } }

        popup.retry()
        popup.confirm()

        // Robolectric's nextStartedActivity gives null until the app starts an activity, so the
        // test waits for the settings intent to appear.
        val settings = await { shadowOf(app).nextStartedActivity }
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        // A single subscriber means that confirm registered exactly this device.
        assertEquals(1, start.server.backend().pushSubscribers().size)
    }
}

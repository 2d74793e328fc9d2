/*
 * Initialises the tracker SDKs on the test application, fires one push analytics event, and checks
 * through Robolectric's ShadowLog that each tracker's log tag recorded the event name with both
 * parameters. Each tag formats parameters its own way: a map string, key=value text, or JSON
 * fields.
 */
package com.caldarel.android.core.analytic

import app.core.managers.AppsFlyerTracker
import com.caldarel.android.notification.PushType
import monitoring.MonitoringInitializer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    /**
     * Keeps only the message text of each entry. A tag that logged nothing gives an empty list, so
     * its assert fails.
     */
    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun eventReachesTheTrackersWithItsNameAndParameters() {
        val app = RuntimeEnvironment.getApplication()
        // Both initialisers must run before the event, because the asserts on their tags depend on
        // them.
        AppsFlyerTracker.initAppsFlyer(app)
        MonitoringInitializer.init(app)

        Analytics.Push.trackPushSwipedOutGroup(PushType.Reply, 3)

        assertTrue(logged("Analytics").contains("push_swiped_out_group {type=Reply, count=3}"))
        // Substring checks are used because this line may carry other text, and the parameters may
        // appear in any order.
        assertTrue(logged("FA").any { it.startsWith("Logging event: push_swiped_out_group") && "type=Reply" in it && "count=3" in it })
        assertTrue(logged("AppsFlyer").contains("logEvent: push_swiped_out_group {type=Reply, count=3}"))
        assertTrue(logged("Amplitude").any { it.startsWith("Logged event: push_swiped_out_group") && "\"type\":\"Reply\"" in it && "\"count\":3" in it })
    }
}

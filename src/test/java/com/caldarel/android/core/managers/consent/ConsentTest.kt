/*
 * Uses the app component's ConsentManager, user storage and remote config. The first test requests
 * a consent update from a started Activity and reads the first state that consentStates emits. The
 * second test drives ConsentShowScheduler.shouldShowConsent by writing the show count and the
 * last-shown time into the storage.
 */
package com.caldarel.android.core.managers.consent

import android.app.Activity
import com.caldarel.android.App
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The consent prompt over the UMP stand-in, and when the form is shown again.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentTest {

    @Test
    fun withNoFormToShowNoConsentIsAskedFor() {
        val consent = App.component.consentManager
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        consent.requestConsentUpdate(activity)

        // first() suspends until consentStates emits, so the test would hang if it never emitted.
        assertEquals(ConsentManager.ConsentState.NOT_REQUIRED, runBlocking { consent.consentStates.first() })
    }

    @Test
    fun theFormComesBackForARefusalAnHourOldWhileAttemptsAreLeft() {
        val storage = App.component.userStorage
        val scheduler = ConsentShowScheduler(storage, App.component.remoteConfigManager)
        // Gives the epoch millis for the given number of minutes before now.
        val minutesAgo = { minutes: Long -> System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minutes) }

        storage.googleGdprShownCount = 1
        storage.googleGdprShownTimestamp = minutesAgo(90)
        // With one showing 90 minutes ago, the result is true for false and false for true.
        assertTrue(scheduler.shouldShowConsent(false))
        assertFalse(scheduler.shouldShowConsent(true))

        storage.googleGdprShownTimestamp = minutesAgo(30)
        // Only 30 minutes old, so the form is not shown again yet.
        assertFalse(scheduler.shouldShowConsent(false))

        storage.googleGdprShownCount = 3
        storage.googleGdprShownTimestamp = minutesAgo(90)
        // At three showings the answer is false even 90 minutes on.
        assertFalse(scheduler.shouldShowConsent(false))
    }
}

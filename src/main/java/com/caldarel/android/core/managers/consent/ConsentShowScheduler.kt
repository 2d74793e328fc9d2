/*
 * Decides when the consent form should be shown again and records each showing in UserStorage as a
 * count and a timestamp, sending matching analytics. On releases below Android O it never asks for
 * a reshow and reports consent results as unknown.
 */
package com.caldarel.android.core.managers.consent

import android.os.Build
import app.core.managers.RemoteConfigManager
import app.storage2.UserStorage
import com.caldarel.android.core.analytic.Analytics
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ConsentShowScheduler @Inject constructor(
    private val userStorage: UserStorage,
    private val remoteConfig: RemoteConfigManager
) {
    fun recordConsentResult(consented: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            recordConsentChoice(consented)
        } else {
            logConsentUnsupported()
        }
    }

    private fun recordConsentChoice(consented: Boolean) {
        // remember when the consent form was last shown
        userStorage.googleGdprShownTimestamp = System.currentTimeMillis()
        val shownCount = userStorage.googleGdprShownCount
        if (consented) {
            logConsentGiven(shownCount)
        } else {
            logConsentDeclined(shownCount)
        }
    }

    /**
     * Elapsed minutes since the last showing are compared with the remote config limits; past
     * lifetime, counters reset and the form is due whatever the consent. Otherwise it is due only
     * when consent is partial, time has passed and attempts remain: with time 1440, attempts 3,
     * 2000 minutes elapsed and 2 showings, partial consent gives true and full consent false.
     */
    fun shouldShowConsent(consented: Boolean): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val gdprShowConfig = remoteConfig.gdprShowConfig
            val timestamp = userStorage.googleGdprShownTimestamp
            val displayCount = userStorage.googleGdprShownCount
            val now = System.currentTimeMillis()
            val duration = now - timestamp

            val totalMinutes = TimeUnit.MILLISECONDS.toMinutes(duration)
            val lifetimeCompleted = totalMinutes >= gdprShowConfig.lifetime

            if (lifetimeCompleted) {
                // This check writes storage, and the zeroed timestamp makes the next elapsed time
                // count from the epoch.
                resetConsentCounters()
                true
            } else {
                val timeCompleted = totalMinutes >= gdprShowConfig.time
                val attemptsCompleted = displayCount >= gdprShowConfig.attempts

                (!consented) && (timeCompleted) && (!attemptsCompleted)
            }
        } else {
            false
        }
    }

    fun resetConsentCounters() {
        userStorage.googleGdprShownCount = 0
        userStorage.googleGdprShownTimestamp = 0L
    }

    fun incrementConsentCount() {
        userStorage.googleGdprShownCount++
        Analytics.UserBehaviour.trackGdprConsentShown(userStorage.googleGdprShownCount)
    }

    private fun logConsentDeclined(before: Int) {
        Analytics.UserBehaviour.trackGdprConsentDenied(before)
    }

    private fun logConsentUnsupported() {
        Analytics.UserBehaviour.trackGdprConsentUnknown()
    }

    private fun logConsentGiven(shownCount: Int) {
        Analytics.UserBehaviour.trackGdprConsentGiven(shownCount)
    }
}

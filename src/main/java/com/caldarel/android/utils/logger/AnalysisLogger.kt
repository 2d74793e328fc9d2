/*
 * Forwards each screen name to ScreenTracker as a tracked screen view.
 */
package com.caldarel.android.utils.logger

import analytics.ScreenTracker

/**
 * Records the screens opened from navigation shortcuts.
 */
object AnalysisLogger {
    fun e(screen: String) = ScreenTracker.trackScreen(screen)
}

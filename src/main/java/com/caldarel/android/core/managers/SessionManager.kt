/*
 * Tracks app sessions. recordActivity stamps the last foreground time, and startSession uses that
 * stamp to decide whether a new session begins; if so, it notifies the registered listeners and
 * emits true on the session flow. The first startSession call in a process always starts a
 * session. Each listener is added once, in registration order.
 */
package com.caldarel.android.core.managers

import app.core.managers.RemoteConfigManager
import app.storage2.AppStorage
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@Singleton
class SessionManager @Inject constructor(
        private val settingsStorage: AppStorage,
        private val remoteConfigManager: RemoteConfigManager
) {

    interface SessionListener {
        fun onSessionStarted()
    }

    private var sessionStarted = false
    /**
     * extraBufferCapacity 1 lets tryEmit succeed without suspending. With no collector the
     * emission is dropped, since there is no replay.
     */
    private val sessionFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    private val listeners = mutableListOf<SessionListener>()

    fun recordActivity() {
        saveLastSessionTime()
    }

    fun startSession() {
        if (isNewSession()) {
            listeners.forEach { it.onSessionStarted() }
            sessionFlow.tryEmit(true)
        }
    }

    fun addListener(listener: SessionListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    private fun saveLastSessionTime() {
        settingsStorage.appForegroundTime = System.currentTimeMillis()
    }

    // Timeout duration from remote config is in minutes
    private fun isNewSession(): Boolean {
        var result = sessionStarted
        when {
            !sessionStarted -> {
                sessionStarted = true
                result = true
            }
            // After the first call a session is new only once the timeout has passed. With a
            // timeout of 30, the stamp plus 1,800,000 ms marks the end of the session, and any
            // later start begins a new one.
            settingsStorage.appForegroundTime + remoteConfigManager.sessionTimeoutDuration * 60000 >= System.currentTimeMillis() -> result = false
        }
        return result
    }

    fun getSessionFlow(): SharedFlow<Boolean> = sessionFlow
}

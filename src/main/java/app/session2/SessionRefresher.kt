/*
 * Decides whether a session refresh may run and schedules one, posting SessionRefreshEvent on the
 * main thread five seconds later. With a stored token the gate is the subscribe time kept in
 * AppStorage; without one it is a process-wide flag, so only the first tokenless refresh is
 * allowed.
 */
package app.session2

import android.os.Handler
import android.os.Looper
import app.storage2.AppStorage
import app.storage2.UserStorage
import app.ui.events.SessionRefreshEvent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class SessionRefresher @Inject constructor() {

    @Inject
    lateinit var mUserStorage: UserStorage

    @Inject
    lateinit var mAppSettingsStorage: AppStorage

    private val delayMillis = 5_000L

    fun canRefresh(): Boolean {
        val result = if (mUserStorage.hasToken())
            mAppSettingsStorage.isSubscribeTimeExpired
        else
            !refreshSuppressed
        return result
    }

    fun scheduleRefresh() {
        if (mUserStorage.hasToken()) {
            mAppSettingsStorage.markSubscribeTime()
        } else {
            refreshSuppressed = true
        }
        Handler(Looper.getMainLooper()).postDelayed({
            postRefreshEvent()
        },delayMillis)
    }

    private fun postRefreshEvent() {
        EventBus.getDefault().post(SessionRefreshEvent())
    }

    fun resetAppSettings() {
        mAppSettingsStorage.markSubscribeTime()
    }

    /**
     * Flag set once a refresh has been scheduled without a token.
     * Used to prevent scheduling more than one such refresh.
     */
    companion object {
        /**
         * Held in the companion object, so it is shared by all instances and nothing here clears
         * it.
         */
        private var refreshSuppressed: Boolean = false
    }

}

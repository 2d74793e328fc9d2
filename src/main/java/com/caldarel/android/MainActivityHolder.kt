/*
 * Holds a weak reference to MainActivity, set through setMainActivity, and uses it to open the
 * auth screen on top of it. getMainActivity returns null for an activity that was collected or is
 * finishing.
 */
package com.caldarel.android

import analytics.ScreenTracker
import com.caldarel.android.ui.screens.main.MainActivity
import com.caldarel.android.ui.screens.profile.auth.AuthActivity
import java.lang.ref.WeakReference

/**
 * Ссылка на [MainActivity].
 */
object MainActivityHolder {
    private var mainActivityRef: WeakReference<MainActivity>? = null

    fun getMainActivity(): MainActivity? {
        return mainActivityRef?.get()?.let {
            if (it.isFinishing) null else it
        }
    }

    /**
     * Открытие экрана авторизации поверх [MainActivity]
     */
    fun openAuthScreen(type: AuthActivity.Companion.Type? = null) {
        // A logged-in user gets no screen and no tracking.
        if (App.isLoggedIn()) return
        ScreenTracker.trackScreen("Auth Activity")
        mainActivityRef?.get()?.apply {
            // The result comes back to MainActivity's onActivityResult with request code 100.
            startActivityForResult(AuthActivity.createIntent(this, type), 100)
            // A null type fades in, and any given type opens with no animation.
            if (type == null) {
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            } else {
                overridePendingTransition(0, 0)
            }
        }
    }

    fun setMainActivity(mainActivity: MainActivity) {
        mainActivityRef = WeakReference(mainActivity)
    }
}

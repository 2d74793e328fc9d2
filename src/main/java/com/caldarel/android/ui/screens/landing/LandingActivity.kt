/*
 * Hosts the navigation graph in R.id.nav_host and restarts the main screen through Navigator in
 * two cases: the user becomes logged in, or the app version status becomes NOT_SUPPORTED. Back
 * presses go to enabled dispatcher callbacks first, then pop the navigation stack, and finish the
 * activity when nothing is left to pop.
 */
package com.caldarel.android.ui.screens.landing

import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.injection.BaseActivity
import app.storage2.AppStorage
import app.storage2.UserStorage
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.core.model.AppVersionStatus
import javax.inject.Inject

class LandingActivity : BaseActivity() {
    private lateinit var mHost: NavController
    private lateinit var authListener: Observer<in Boolean>

    @Inject
    lateinit var userStorage: UserStorage

    @Inject
    lateinit var mAppSettingsStorage: AppStorage

    /**
     * Every branch returns true, so the back press is always reported as handled here.
     */
    override fun consumeBackPressed(): Boolean {
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        // popBackStack returns false when nothing can be popped, and the activity then finishes
        // with its exit transition.
        if (!mHost.popBackStack()) {
            finishAfterTransition()
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landing)
        mHost = Navigation.findNavController(this, R.id.nav_host)
        // Only true triggers a restart. The observer is kept in a field so that onDestroy removes
        // the same instance.
        authListener = Observer {
            if (it) {
                Navigator.restartMainScreen(this)
            }
        }
        userStorage.loggedInLiveData.observe(this, authListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        userStorage.loggedInLiveData.removeObserver(authListener)
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the activity, and this check adds the observer only
        // once. If the LiveData already has any observer, none is added here.
        if (!mAppSettingsStorage.appStatusLiveData.hasObservers()) {
            mAppSettingsStorage.appStatusLiveData.observe(this, {
                when (it) {
                    AppVersionStatus.NOT_SUPPORTED -> {
                        Navigator.restartMainScreen(this)
                    }
                    else -> {}
                }
            })
        }
    }

    override fun onStart() {
        super.onStart()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun findNavController(): NavController = mHost

    override fun hasBackStack(): Boolean {
        // With no current destination the answer is true; at the start destination it is false.
        val currentId = mHost.currentDestination?.id ?: return true
        return currentId != mHost.graph.startDestination
    }
}

/*
 * Waits on the splash view model's ready flow while the activity is at least started, then picks
 * the next screen, starts it and finishes itself. The choice is checked in order. An activation
 * deep link opens the auth screen with the link. A pending landing flag, when no token is stored
 * and the app is not in limited mode, opens the landing screen and clears the flag. A push intent
 * is forwarded to the main screen. Any other recognised deep link goes to the main screen with its
 * data. Otherwise the main screen opens plain.
 */
package com.caldarel.android.ui.screens.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.injection.BaseActivity
import app.splash.SplashViewModel
import app.storage2.AppStorage
import app.storage2.UserStorage
import com.caldarel.android.App
import com.caldarel.android.notification.NotificationExtras
import com.caldarel.android.ui.screens.landing.LandingActivity
import com.caldarel.android.ui.screens.main.MainActivity
import com.caldarel.android.ui.screens.profile.auth.AuthActivity
import com.caldarel.android.utils.DeepLinkHelper
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.launch

class SplashScreenActivity : BaseActivity() {

    @Inject
    lateinit var appSettings: Lazy<AppStorage>

    @Inject
    lateinit var userStorage: Lazy<UserStorage>

    override val isSessionEnabled: Boolean
        get() = false

    private val viewModel by viewModels<SplashViewModel> { viewModelFactory }

    private fun navigateToNextScreen() {
        val dataString: String? = intent?.dataString
        // Order settles overlaps: a push intent that also carries an activation link goes to auth,
        // because that branch is checked first.
        val nextIntent: Intent? = when {
            dataString != null && DeepLinkHelper.resolveLinkScreen(dataString) == DeepLinkHelper.LinkScreen.Activate -> {
                // Copying the launch intent keeps its extras for the target screen.
                Intent(intent).apply {
                    setClass(this@SplashScreenActivity, AuthActivity::class.java)
                    action = Intent.ACTION_VIEW
                    this.data = Uri.parse(dataString)
                }
            }
            appSettings.get().isLandingShown && !userStorage.get().hasToken() && !App.isLimitedMode() -> {
                // Shown once: later starts go on to the main screen.
                appSettings.get().isLandingShown = false
                Intent(this, LandingActivity::class.java)
            }
            NotificationExtras.isPushIntent(intent) -> {
                Intent(intent).apply {
                    setClass(this@SplashScreenActivity, MainActivity::class.java)
                    action = Intent.ACTION_VIEW
                }
            }
            dataString != null && DeepLinkHelper.resolveLinkScreen(dataString) != DeepLinkHelper.LinkScreen.Unknown -> {
                Intent(intent).apply {
                    setClass(this@SplashScreenActivity, MainActivity::class.java)
                    action = Intent.ACTION_VIEW
                    this.data = Uri.parse(dataString)
                }
            }
            else -> null
        }
        // The null case falls back to a bare main-screen intent, without the launch extras.
        startActivity(nextIntent ?: Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        collectNextScreenNavigation()
    }

    private fun collectNextScreenNavigation() {
        lifecycleScope.launch {
            // Collection restarts each time the activity returns to STARTED, and a ready value of
            // false is ignored.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.readyState.collect { ready ->
                    if (ready) navigateToNextScreen()
                }
            }
        }
    }
}

/*
 * Hosts the sign-in navigation graph and restarts the main screen once the user is logged in.
 * onCreate sets the layout, takes the NavController that intent routing and back handling use,
 * observes loggedInLiveData, routes the starting intent and starts the consent flow; onNewIntent
 * routes later intents the same way. An auto-sign-in type put by createIntent opens a provider
 * screen and changes how back and finish behave, while an Activate deep link is handed to the nav
 * controller. The consent form is shown whenever the consent state is REQUIRED while the activity
 * is resumed.
 */
package com.caldarel.android.ui.screens.profile.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.navigation.NavController
import app.injection.BaseActivity
import debug.Logger
import app.navigation3.navigateToLink
import app.storage2.UserStorage
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.core.managers.consent.ConsentManager
import com.caldarel.android.utils.DeepLinkHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AuthActivity : BaseActivity() {

    companion object {

        private const val ARG_AUTO_SIGN_IN = "auto_sign_in"

        /**
         * A null type adds no extra, so handleIntent goes on to check the data URI instead.
         */
        fun createIntent(context: Context, type: Type?): Intent = Intent(context, AuthActivity::class.java).apply {
            type?.let {
                putExtra(ARG_AUTO_SIGN_IN, it)
            }
        }

        enum class Type {
            Fb, Google, Custom
        }
    }

    @Inject
    lateinit var userStorage: UserStorage

    @Inject
    lateinit var consentManager: ConsentManager

    private lateinit var mHost: NavController

    /**
     * Set by any auto-sign-in type; it makes back finish at once and stops finish from playing the
     * slide animation.
     */
    private var autoSignIn = false

    private fun handleIntent(intent: Intent) {
        val bundle = intent.extras
        // The extra is checked first: an intent with the key skips the deep-link check, even when
        // the stored value is null and nothing is opened.
        when {
            bundle != null && bundle.containsKey(ARG_AUTO_SIGN_IN) -> {
                val type = bundle.getSerializable(ARG_AUTO_SIGN_IN) as Type?
                type?.let {
                    autoSignIn = true

                    when (type) {
                        Type.Fb -> Navigator.openSignIn(findNavController())

                        Type.Google -> Navigator.openGoogleAuth(findNavController())

                        // Custom opens no provider screen and only calls clearNavigation.
                        Type.Custom -> Navigator.clearNavigation(findNavController())
                    }
                }
            }

            DeepLinkHelper.resolveLinkScreen(intent.dataString) == DeepLinkHelper.LinkScreen.Activate -> {
                mHost.navigateToLink(intent.dataString!!)
            }
        }
    }

    private fun onAuthResult(loggedIn: Boolean?) {
        // False or null leave the activity open; only true sets RESULT_OK before restarting the
        // main screen.
        if (loggedIn == true) {
            setResult(RESULT_OK)
            Navigator.restartMainScreen(this)
        }
    }

    /**
     * Back is tried in this order: auto-sign-in finishes, enabled dispatcher callbacks take the
     * event, then navigateUp, with finishAfterTransition only when there is nowhere to go up.
     * Every branch returns true, so back is always reported as consumed.
     */
    override fun consumeBackPressed(): Boolean = when {
        autoSignIn -> {
            finish()
            true
        }

        onBackPressedDispatcher.hasEnabledCallbacks() -> {
            onBackPressedDispatcher.onBackPressed()
            true
        }

        !mHost.navigateUp() -> {
            finishAfterTransition()
            true
        }

        else -> true
    }

    override fun finish() {
        hideKeyboardFromFocus()
        super.finish()

        Logger.log("Auth activity finished")

        // Auto-sign-in exits without the slide-out transition.
        if (!autoSignIn) {
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right)
        }
    }

    override fun hasBackStack(): Boolean = true

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        setContentView(R.layout.activity_auth)
        // Must be set before handleIntent, which navigates through mHost.
        mHost = Navigation.findNavController(this, R.id.main_host_fragment)

        userStorage.loggedInLiveData.observe(this, ::onAuthResult)

        handleIntent(intent)
        registerConsentObserver()
        requireConsentStatus()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun findNavController(): NavController = mHost

    private fun registerConsentObserver() {
        consentManager.requestConsentUpdate(this)
    }

    private fun requireConsentStatus() {
        lifecycleScope.launch {
            // Collection restarts on each resume and stops below RESUMED, so the form only appears
            // while the activity is in front.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                consentManager.consentStates.collect {
                    if (it == ConsentManager.ConsentState.REQUIRED) {
                        consentManager.showConsentForm(this@AuthActivity)
                    }
                }
            }
        }
    }
}

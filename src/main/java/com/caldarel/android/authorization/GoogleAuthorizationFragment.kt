/*
 * Signs in with a Google account and exchanges its ID token for app login data. onCreate first
 * checks that Play Services can be used. If they can, it builds a GoogleSignInClient that requests
 * an ID token for the server id and the email, signs out, and starts the sign-in activity with
 * RC_SIGN_IN only after sign-out succeeds. onActivityResult reads the account from the returned
 * intent, sends its ID token to ApiService.login inside a lifecycle coroutine, and passes the
 * response to handleLoginData, which saves it and records analytics. Most failures show the
 * generic sign-in toast, but a cancelled sign-in screen shows none.
 */
package com.caldarel.android.authorization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.api.ApiService
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.interceptor.UserAccountInteractor
import com.caldarel.android.core.model.LoginData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import app.convert.mapError
import app.core.FragmentScopedValue
import app.binding.StatesViewBinding
import app.extensions.bindWeak
import app.extensions.logError
import app.extensions.showToast
import app.extensions.whenAdded
import app.injection.BaseFragment
import request.LoginRequest
import request.forGoogle
import javax.inject.Inject

/**
 * Signs in with Google and stores the resulting [LoginData] in the profile interactor.
 */
class GoogleAuthorizationFragment : BaseFragment() {

    @Inject
    lateinit var api: ApiService

    @Inject
    lateinit var mProfileInteractor: UserAccountInteractor

    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * Nullable because onCreate may call hideProgress before onCreateView sets it; the safe calls
     * then turn that call into a no-op.
     */
    private var bindingHolder: FragmentScopedValue<StatesViewBinding>? = null

    /**
     * Set only in onCreate, where it decides whether any sign-in is attempted.
     */
    private var playServicesAvailable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
        // SERVICE_UPDATING and SERVICE_VERSION_UPDATE_REQUIRED count as usable too, so only other
        // codes such as SERVICE_MISSING take the error path.
        playServicesAvailable =
                resultCode == ConnectionResult.SUCCESS || resultCode == ConnectionResult.SERVICE_UPDATING ||
                        resultCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
        if (playServicesAvailable) {
            configureGoogleSignIn()
            signOutFromGoogle()
        } else {
            handleServicesUnavailable()
        }
    }

    /**
     * Runs from onCreate, before any view exists, so only the toast has an effect; hideProgress
     * finds bindingHolder still null.
     */
    private fun handleServicesUnavailable() {
        showSignInError()
        hideProgress()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<StatesViewBinding>(inflater, R.layout.fragment_social_auth, container, false)
        bindingHolder = bindWeak(binding)
        return binding.root
    }

    /**
     * Unlike the Facebook flow, missing data here counts as a failure and shows the sign-in error.
     */
    private fun handleLoginData(data: LoginData?) {
        if (data != null) {
            analytics.AnalyticsLogger.log("Success auth by Google")
            mProfileInteractor.saveLoginData(data)
            // A null isRegistration is tracked as a sign-in; only true counts as a sign-up.
            if (data.isRegistration == true) {
                Analytics.UserBehaviour.trackSignupGplusComplete()
            } else {
                Analytics.UserBehaviour.trackSigninGplus()
            }
            hideProgress()
        } else {
            hideProgress()
            showSignInError()
        }
    }

    private fun configureGoogleSignIn() {
        // Requesting an ID token for the server id is what gives the returned account the idToken
        // that onActivityResult sends to the backend.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.gp_server_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
    }

    private fun signOutFromGoogle() {
        googleSignInClient?.let { client ->
            client.signOut()?.addOnSuccessListener {
                whenAdded {
                    startActivityForResult(client.signInIntent, RC_SIGN_IN)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results for any other request code are only passed to super.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignIn.getSignedInAccountFromIntent(data).addOnCompleteListener { completedTask ->
                whenAdded {
                    if (completedTask.isSuccessful) {
                        val credential = completedTask.result
                        val idToken = credential?.idToken
                        // A successful result without an ID token sends no request and shows no
                        // message.
                        if (idToken != null) {
                            bindingHolder?.value?.statesView?.showProgress()
                            // The request waits until the fragment is at least started and is
                            // cancelled with its lifecycle.
                            lifecycleScope.launchWhenStarted {
                                try {
                                    val response = api.login(LoginRequest.forGoogle(idToken))
                                    this@GoogleAuthorizationFragment.whenAdded {
                                        handleLoginData(response.data)
                                    }
                                } catch (e: Exception) {
                                    // The exception is mapped and logged, but the user sees only
                                    // the generic sign-in error.
                                    this@GoogleAuthorizationFragment.whenAdded {
                                        e.mapError().logError()
                                        hideProgress()
                                        showSignInError()
                                    }
                                }
                            }
                        }
                    } else {
                        // RESULT_CANCELED means the user closed the sign-in screen, so progress is
                        // hidden without an error toast.
                        if (resultCode != Activity.RESULT_CANCELED) {
                            showSignInError()
                        }
                        hideProgress()
                    }
                }
            }
        }
    }

    /**
     * Calls hideContent on the states view; this does nothing until onCreateView has set the
     * holder.
     */
    private fun hideProgress() {
        bindingHolder?.value?.statesView?.hideContent()
    }

    private fun showSignInError() {
        showToast(R.string.sign_in_error)
    }

    /**
     * RC_SIGN_IN links the startActivityForResult call in signOutFromGoogle to the request-code
     * check in onActivityResult.
     */
    companion object {
        private const val TAG = "GoogleAuthorizationFragment"

        // A number that uniquely identifies the request to "Sign in with Google"
        private const val RC_SIGN_IN = 8212
    }
}

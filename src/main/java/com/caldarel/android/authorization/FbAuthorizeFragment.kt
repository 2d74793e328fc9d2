/*
 * Runs a Facebook login as soon as the view is created and exchanges the Facebook access token for
 * app login data. onCreateView builds a LoginButton that is never shown, registers a callback on a
 * CallbackManager, clears any current Facebook session and clicks the button in code. The login
 * result comes back through onActivityResult, which must pass it to the CallbackManager for the
 * callback to run. On success the token goes to ApiService.login in a lifecycle coroutine, and
 * handleLoginData saves the returned data and records analytics. The failure, cancel and error
 * paths call hideProgress on the shared binding holder.
 */
package com.caldarel.android.authorization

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
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import app.convert.mapError
import app.core.FragmentScopedValue
import app.binding.StatesViewBinding
import app.extensions.bindWeak
import app.extensions.getHumanReadableMessage
import app.extensions.logError
import app.extensions.showToast
import app.extensions.whenAdded
import app.injection.BaseFragment
import request.LoginRequest
import request.forFacebook
import javax.inject.Inject

/**
 * Signs in with Facebook and stores the resulting [LoginData] in the profile interactor.
 */
class FbAuthorizeFragment : BaseFragment() {

    /**
     * Read with ?.value, so progress updates are skipped whenever the holder yields no binding.
     */
    private lateinit var bindingHolder: FragmentScopedValue<StatesViewBinding>
    private lateinit var loginButton: LoginButton
    /**
     * Created in onCreateView; onActivityResult depends on it having been set there.
     */
    private var callbackManager: CallbackManager? = null

    @Inject
    lateinit var api: ApiService

    @Inject
    lateinit var mProfileInteractor: UserAccountInteractor

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<StatesViewBinding>(inflater, R.layout.fragment_social_auth, container, false)
        callbackManager = CallbackManager.Factory.create()
        // Built in code and never added to the layout; its only job is to start the login through
        // performClick.
        loginButton = LoginButton(requireActivity())
        // Only the email permission is requested from Facebook.
        loginButton.setPermissions("email")
        loginButton.setFragment(this)
        loginButton.registerCallback(callbackManager!!, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                bindingHolder.value?.statesView?.showProgress()

                // The request waits until the fragment is at least started and is cancelled when
                // its lifecycle is destroyed.
                lifecycleScope.launchWhenStarted {
                    try {
                        val response = api.login(LoginRequest.forFacebook(result.accessToken.token))
                        this@FbAuthorizeFragment.whenAdded {
                            handleLoginData(response.data)
                        }
                    } catch (e: Exception) {
                        // The mapped error supplies both the toast text and the log entry; the
                        // toast is skipped if no activity is attached.
                        val ex = e.mapError()
                        hideProgress()
                        activity?.let {
                            it.showToast(ex.getHumanReadableMessage())
                        }
                        ex.logError()
                    }
                }

            }

            override fun onCancel() {
                hideProgress()
            }

            override fun onError(error: FacebookException) {
                hideProgress()
                showToast(R.string.fb_auth_failed)
            }
        })

        // Clearing the current Facebook session makes the click below start a fresh login instead
        // of reusing an existing token.
        LoginManager.getInstance().logOut()
        loginButton.performClick()
        bindingHolder = bindWeak(binding)
        return binding.root
    }

    private fun handleLoginData(data: LoginData?) {
        if (data != null) {
            analytics.AnalyticsLogger.log("Success auth by Fb")
            mProfileInteractor.saveLoginData(data)
            hideProgress()
            // isRegistration is nullable: only true is tracked as a sign-up, while false and null
            // are tracked as a sign-in.
            if (data.isRegistration == true) {
                Analytics.UserBehaviour.trackSignupFbComplete()
            } else {
                Analytics.UserBehaviour.trackSigninFb()
            }
        } else {
            // Missing data ends the flow without a toast, unlike the exception path.
            hideProgress()
        }
    }

    private fun hideProgress() {
        bindingHolder.value?.statesView?.hideContent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding, the registered FacebookCallback never receives the login
        // result.
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val TAG = "FbAuthorizeFragment"
    }
}

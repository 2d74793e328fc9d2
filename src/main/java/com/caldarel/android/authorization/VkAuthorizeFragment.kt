/*
 * Starts a VK login from the host activity and waits for the activity result, which arrives over
 * EventBus and is handed to the VK SDK with a callback. If the fragment has a non-empty arguments
 * bundle, a successful login closes the screen and then shares the link, image and text from the
 * nav args to VK. Otherwise the VK access token is sent to the backend login API, the returned
 * login data is saved, and signup or signin is tracked. Cancelled results, failed logins and API
 * errors all close the screen. The EventBus subscription lasts from onCreate to onDestroy.
 */
package com.caldarel.android.authorization

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ui.widget.VkAuthorizeFragmentArgs
import app.core.FragmentScopedValue
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.interceptor.UserAccountInteractor
import com.caldarel.android.core.model.LoginData
import com.caldarel.android.Navigator
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKScope
import app.binding.StatesViewBinding
import app.convert.mapError
import app.ui.events.ActivityResultEvent
import app.extensions.getHumanReadableMessage
import app.extensions.logError
import app.extensions.showToast
import app.extensions.whenAdded
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import debug.Logger
import request.LoginRequest
import request.create
import app.api.ApiService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.media.SocialSharer
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback

class VkAuthorizeFragment : Fragment() {
    @Inject
    lateinit var api: ApiService

    @Inject
    lateinit var mProfileInteractor: UserAccountInteractor

    val viewModel: VkAuthorizeFragmentArgs by navArgs()

    private var isFirstLaunch = true

    private lateinit var bindingHolder: FragmentScopedValue<StatesViewBinding>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)

        if (isFirstLaunch) {
            // Asks for the wall and offline scopes; the outcome comes back to this fragment as an
            // ActivityResultEvent in onResult.
            VK.login(requireActivity(), listOf(VKScope.WALL, VKScope.OFFLINE))
        }
        // Registered in onCreate and unregistered in onDestroy, so results are delivered even when
        // the view does not exist.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        val binding = DataBindingUtil.inflate<StatesViewBinding>(inflater, R.layout.fragment_social_auth, container, false)
        // The binding is read through this holder with a safe call in onLogin, so that step does
        // nothing when the holder yields null.
        bindingHolder = FragmentScopedValue(this, binding)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The VK SDK is consulted only when the result code is RESULT_OK, because the check at the
     * bottom short-circuits; if the SDK does not handle the request, the screen closes.
     */
    @Subscribe
    fun onResult(eventResult: ActivityResultEvent) {

        val callback = object : VKAuthCallback {
            override fun onLogin(token: VKAccessToken) {
                // With share arguments, post to VK instead of signing in
                (arguments).run {
                    // A non-empty bundle selects sharing instead of the backend login; every share
                    // field read below must be non-null or the !! throws.
                    if (arguments != null && !arguments!!.isEmpty) {
                        closeScreen()
                        whenAdded {
                            // GlobalScope keeps this coroutine from being cancelled along with the
                            // fragment that closeScreen has just popped; it waits 1000 ms before
                            // sharing.
                            GlobalScope.launch(Dispatchers.Main) {
                                delay(1000)
                                SocialSharer.shareToVk(
                                        viewModel.link!!,
                                        viewModel.imageUrl!!,
                                        viewModel.text!!,
                                        viewModel.analyticEvent!!,
                                )
                            }
                        }
                        return
                    }
                }

                bindingHolder.value?.statesView?.showProgress()
                // Waits until the fragment is at least started, then exchanges the VK token for a
                // login response.
                lifecycleScope.launchWhenStarted {
                    try {
                        val request = LoginRequest.create(LoginRequest.SOURCE_VK, token.accessToken)
                        val response = api.login(request)
                        whenAdded { handleLoginSuccess(response.data) }
                    } catch (e: Exception) {
                        // The error is mapped once and then used for both the toast text and the
                        // log.
                        whenAdded {
                            val error = e.mapError()
                            closeScreen()
                            context?.showToast(error.getHumanReadableMessage())
                            error.logError()
                        }
                    }
                }
            }

            override fun onLoginFailed(errorCode: Int) {
                closeScreen()
            }
        }
        if (eventResult.resultCode != Activity.RESULT_OK
                || !VK.onActivityResult(eventResult.requestCode, eventResult.resultCode, eventResult.data, callback)) {
            closeScreen()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(FIRST_LAUNCH, isFirstLaunch)
    }

    /**
     * Null data skips saving and tracking, but the screen still closes.
     */
    private fun handleLoginSuccess(data: LoginData?) {
        if (data != null) {
            Logger.log("Success auth by Vk")
            mProfileInteractor.saveLoginData(data)
            // A null isRegistration counts as a sign-in.
            if (data.isRegistration == true) {
                Analytics.UserBehaviour.trackSignupVkComplete()
            } else {
                Analytics.UserBehaviour.trackSigninVk()
            }
        }
        closeScreen()
    }

    private fun closeScreen() {
        Navigator.goBack(this)
    }

    companion object {
        private val TAG = "VkAuthorizeFragment"
        private val FIRST_LAUNCH = "firstLaunch"
        /**
         * Returns the class-name string stored in TAG.
         */
        fun tag(): String {
            return TAG
        }
    }
}

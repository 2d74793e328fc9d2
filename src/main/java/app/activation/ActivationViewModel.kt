/*
 * Sends the token from an activation link to the API and reports the result through the inherited
 * process state, messages and activatedEvent. Success and either already-activated reply lead to
 * DATA via markDataLoaded, which also sets the guard that makes later activateProfile calls return
 * at once; other failures lead to ERROR.
 */
package app.activation

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.api.NetworkError
import app.api.request.ActivateProfileRequest
import app.core.ErrorMessageState
import app.extensions.composeSchedulers
import app.extensions.hasHttpCode
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.interceptor.UserInteractor
import com.caldarel.android.ui.common.BaseViewModel
import javax.inject.Inject

/**
 * View-model that activates a user profile from an activation link
 */
class ActivationViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var api : ApiService

    @Inject
    lateinit var interceptor: UserInteractor

    /**
     * Once true, activateProfile returns immediately, so repeated calls send no second request.
     */
    private var dataLoaded: Boolean = false

    private val alreadyActivatedStatus = 422

    private val alreadyActivatedMessage = "Account already activated"

    val activatedEvent = MutableLiveData<Boolean>()

    private fun showActivationError() {
        processStateMutable.value = ProcessViewModelState.ERROR
        val message = context.getString(R.string.confirmuser_activate_error)
        messagesMutable.setValue(ErrorMessageState(message))
    }

    private fun onActivateError(e: Throwable) {
        // A response error under the "email" key equal to the message above counts as done but,
        // unlike a 422 reply, does not fire activatedEvent; every failure path still tracks a
        // verification error.
        if (alreadyActivatedMessage == extractEmailFromError(e)) {
            markDataLoaded()
        } else if (e.hasHttpCode(alreadyActivatedStatus)) {
            markDataLoaded()
            activatedEvent.value = true
        } else {
            showActivationError()
        }
        Analytics.UserBehaviour.trackSignupVerificationError()
    }

    private fun markDataLoaded() {
        processStateMutable.value = ProcessViewModelState.DATA
        dataLoaded = true
    }

    fun activateProfile(link: String) {
        // Checked before the stored-token test, so a finished activation is never re-evaluated.
        if (dataLoaded) return

        if (userStorage.hasToken()) {
            markDataLoaded()
            return
        }

        // Takes the text after "/activate/" up to any query string: a link ending
        // "/activate/abc?x=1" gives "abc", and a link without that segment gives null.
        val token = link.split("/activate/").getOrNull(1)?.substringBefore("?")

        if (token == null) {
            showActivationError()
            Analytics.UserBehaviour.trackSignupVerificationError()
            return
        }

        processStateMutable.value = ProcessViewModelState.LOADING

        val observable = api.register(ActivateProfileRequest(token)).composeSchedulers()

        val subscription = observable.subscribe({
            markDataLoaded()
            Analytics.UserBehaviour.trackSignupVerification()
        }, {
            onActivateError(it)
        })

        subscription.addSubscription()
    }

    private fun extractEmailFromError(th: Throwable): String? {
        return (th as? NetworkError)?.response?.errors?.get("email")
    }

}

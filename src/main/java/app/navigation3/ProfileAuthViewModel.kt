/*
 * Signs a user in with email and password and reports the result to the screen through one-shot
 * LiveData events. authUser calls the login API in viewModelScope, keeps the returned login data
 * and posts success. On failure it posts either joined validation messages, a message for a 403,
 * or a general message. The login data is only saved and tracked later, by completeNativeLogin, so
 * that call has to follow a successful authUser.
 */
package app.navigation3

import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.api.NetworkError
import request.LoginRequest
import request.create
import app.convert.mapError
import app.core.SingleEventLiveData
import app.extensions.getHumanReadableMessage
import app.extensions.getStringById
import app.extensions.getValidationErrors
import app.extensions.hasHttpCode
import app.extensions.isCausedByNetwork
import app.extensions.logError
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.interceptor.UserAccountInteractor
import com.caldarel.android.core.model.LoginData
import com.caldarel.android.ui.common.BaseViewModel
import analytics.AnalyticsLogger
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProfileAuthViewModel @Inject constructor()  : BaseViewModel() {

    @Inject
    lateinit var mProfileInteractor: UserAccountInteractor

    @Inject
    lateinit var mApi: ApiService

    /**
     * Set from the last login response. It stays null before any login, and completeNativeLogin
     * then does nothing.
     */
    private var loginData: LoginData? = null

    /**
     * Carries the email and password the server rejected, posted only on validation errors or a
     * 403.
     */
    private val credentialsEvent = SingleEventLiveData<Pair<String, String>>()
    private val authSuccess = SingleEventLiveData<Boolean>()
    private val errorMessage = SingleEventLiveData<String>()

    fun authUser(email: String, password: String) {
        // Any earlier error is cleared before the new attempt, so a stale message does not stay on
        // screen.
        clearErrorMessage()
        loadingMutable.postValue(true)

        viewModelScope.launch {
            try {
                val loginRequest = LoginRequest.create(email, password)
                val response = mApi.login(loginRequest)
                setLoginData(response.data)
                authSuccess.postValue(true)
            } catch (exception: Exception) {
                val mappedError = exception.mapError()

                // Field validation errors are shown one per line, and the credentials are posted
                // back so the screen drops them from Smart Lock.
                val validationErrors = mappedError.getValidationErrors()
                if (validationErrors != null) {
                    errorMessage.postValue(validationErrors.values.joinToString("\n"))
                    credentialsEvent.postValue(Pair(email, password))
                } else {
                    if (mappedError.hasHttpCode(HttpURLConnection.HTTP_FORBIDDEN)) {
                        // A 403 whose body says "Unauthorized" means wrong credentials
                        val mappedCause = mappedError.mapError()
                        if ((mappedCause as? NetworkError)?.response?.message == "Unauthorized") {
                            errorMessage.postValue(getStringById(R.string.post_auth_error))
                        } else {
                            errorMessage.postValue(mappedError.getHumanReadableMessage())
                        }
                        credentialsEvent.postValue(Pair(email, password))
                    } else {
                        // Errors other than validation errors and 403 go through postMessage
                        // instead of errorMessage, and no credentials are posted.
                        postMessage(mappedError.getHumanReadableMessage())
                    }
                    // Only network-caused failures are logged. Validation errors never reach this
                    // check.
                    if (mappedError.isCausedByNetwork()) {
                        mappedError.logError()
                    }
                }
            } finally {
                // Loading is cleared in finally, so it ends on success and on every caught
                // failure.
                loadingMutable.postValue(false)
            }
        }
    }

    /**
     * Saves the kept login data and tracks the email sign-in in one step. If no login data is
     * kept, nothing is saved or tracked.
     */
    fun completeNativeLogin() {
        loginData?.apply {
            AnalyticsLogger.log("Success auth by Native")
            mProfileInteractor.saveLoginData(this)
            Analytics.AuthAnalytics.trackSigninEmail()
        }
    }

    private fun clearErrorMessage() {
        // Null is posted to mean no error.
        errorMessage.postValue(null)
    }

    fun getCredentialsEvent(): SingleEventLiveData<Pair<String, String>> {
        return credentialsEvent
    }

    fun getAuthSuccess(): SingleEventLiveData<Boolean> {
        return authSuccess
    }

    fun getErrorMessage(): SingleEventLiveData<String> {
        return errorMessage
    }

    fun setLoginData(loginData: LoginData?) {
        this.loginData = loginData
    }
}

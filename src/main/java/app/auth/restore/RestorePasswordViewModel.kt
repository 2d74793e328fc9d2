/*
 * Drives a password-reset screen by sending the email through the API and reporting how the
 * request ended. Loading is set before the request and cleared on every Rx notification. Success
 * is posted to passwordRestored. Failures go to errorMessage, or through postMessage when they are
 * not HTTP errors. Validation errors are joined one per line, and an HTTP error whose message
 * equals NOT_FOUND_PASS is replaced by a localized string.
 */
package app.auth.restore

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.extensions.composeSchedulers
import app.extensions.getHumanReadableMessage
import app.extensions.getValidationErrors
import app.extensions.isCausedByNetwork
import app.extensions.isHttpError
import app.extensions.logError
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.ui.common.BaseViewModel
import javax.inject.Inject
import app.api.request.ResetPasswordRequest
import rx.Notification

class RestorePasswordViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var mApi: ApiService

    val errorMessage = MutableLiveData<String>()

    companion object {
        private const val NOT_FOUND_PASS = "Not found"
    }

    /**
     * Runs through doOnEach for next, error and completion alike, so loading turns off however the
     * request ends.
     */
    private fun onRestoreFinished(notification: Notification<*>) {
        loadingMutable.postValue(false)
    }

    private fun onRestoreError(error: Throwable) {
        val validationErrors = error.getValidationErrors()

        if (validationErrors != null) {
            errorMessage.postValue(validationErrors.values.joinToString("\n"))
        } else {
            if (error.isHttpError()) {
                errorMessage.postValue(
                    if (error.getHumanReadableMessage() == NOT_FOUND_PASS)
                        context.resources.getString(R.string.error_in_restore_password)
                    else
                        error.getHumanReadableMessage()
                )
            } else {
                postMessage(error.getHumanReadableMessage())
            }
            // Only failures without validation errors reach this check, and only network-caused
            // ones are logged.
            if (error.isCausedByNetwork()) error.logError()
        }
    }

    fun restorePassword(email: String) {
        loadingMutable.setValue(true)
        // Clears the previous error before a new attempt so observers do not show a stale message.
        errorMessage.setValue(null)
        Analytics.UserBehaviour.trackForgotPassword()

        mApi.resetPassword(ResetPasswordRequest(email))
            .composeSchedulers()
            .doOnEach { onRestoreFinished(it) }
            .subscribe({ passwordRestored.postValue(true) }, { t -> onRestoreError(t) })
            .addSubscription()
    }

    val passwordRestored = MutableLiveData<Boolean>()
}

/*
 * Classifies throwables as network or HTTP failures and turns them into user-facing strings, error
 * codes, validation maps and log entries. NetworkError carries a parsed response that the message,
 * code and validation helpers read, while other throwables fall back to generic string resources.
 * onErrorResolve plugs these into an Rx Observable of Resource, so errors become items instead of
 * terminating the stream.
 */
package app.extensions

import app.api.NetworkError
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.core.common.Resource
import com.caldarel.android.core.network.response.ErrorCode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import debug.logDebug
import errors.getErrorMessage
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException
import rx.Observable

fun Throwable.isCausedByNetwork(): Boolean {
    return when {
        this is UnknownHostException -> true
        this is SocketException -> true
        this is SocketTimeoutException -> true
        // Wrapped exceptions are unwrapped through the cause chain, so a RuntimeException around a
        // SocketTimeoutException still counts as a network failure.
        this is RuntimeException && cause?.isCausedByNetwork() == true -> true
        else -> false
    }
}

fun Throwable.hasHttpCode(vararg codes: Int): Boolean {
    return when (this) {
        is HttpException -> this.code() in codes
        is NetworkError -> this.code in codes
        else -> false
    }
}

fun Throwable.getHumanReadableMessage(): String {
    return when {
        // A NetworkError with no response or no message falls back to the generic connection
        // string, not the no-internet one.
        this is NetworkError -> response?.getErrorMessage()
                ?: App.context.getString(R.string.error_connection)
        isCausedByNetwork() -> App.context.getString(R.string.error_no_internet)
        else -> App.context.getString(R.string.error_connection)
    }
}

fun Throwable.getErrorCode(): ErrorCode? = (this as? NetworkError)?.response?.getErrorCode()

fun Throwable.getValidationErrors(): Map<String, String>? {
    return (this as? NetworkError)?.response?.getValidation()?.takeIf { it.isNotEmpty() }
}

fun Throwable.logError() {
    val human = when {
        isCausedByNetwork() -> "Network Error"
        // A network cause is checked before a 403, so an error matching both is labelled a network
        // error.
        hasHttpCode(HTTP_FORBIDDEN) -> "Auth Error"
        else -> "Unknown Error"
    }

    // Log for Crashlytics
    FirebaseCrashlytics.getInstance().recordException(this)
    logDebug("${this.toString()} error type = $human")
}

/**
 * Checks whether the error is an HTTP or API error.
 */
fun Throwable.isHttpError(): Boolean {
    return this is HttpException || this is NetworkError
}

/**
 * Turns errors into an error [Resource], using [customHandler] first when it gives a result.
 * Errors with HTTP code 426 produce no items.
 */
fun <T> Observable<Resource<T>>.onErrorResolve(customHandler: ((Throwable) -> Resource<T>?)? = null): Observable<Resource<T>> {
    return this.onErrorResumeNext { e ->
        when {
            // Code 426 resumes with an empty Observable, so subscribers see completion with no
            // error item.
            e.hasHttpCode(426) ->
                Observable.empty()
            // A handler that returns null falls through to the generic error Resource built from
            // the human-readable message.
            customHandler?.invoke(e) != null ->
                Observable.just(customHandler(e))
            else ->
                Observable.just(Resource.error(e.getHumanReadableMessage(), null))
        }
    }
}

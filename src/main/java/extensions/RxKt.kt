package extensions

import app.extensions.onErrorResolve
import com.caldarel.android.core.common.Resource
import rx.Observable

/**
 * Turns an error into an error [Resource] with a message for the user, or into what
 * [customHandler] gives for it.
 */
fun <T> Observable<Resource<T>>.onErrorReturnResource(customHandler: ((Throwable) -> Resource<T>?)? = null): Observable<Resource<T>> =
    onErrorResolve(customHandler)

package extensions

import app.extensions.onErrorResolve
import com.caldarel.android.core.common.Resource
import rx.Observable

/**
 * Turns an error into an error [Resource] with a message for the user.
 */
fun <T : Any> Observable<Resource<T>>.onErrorReturnResource(): Observable<Resource<T>> = onErrorResolve()

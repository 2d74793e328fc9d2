package app.extensions

import app.media.Rxs
import com.caldarel.android.utils.network.NetworkStatus
import com.caldarel.android.utils.network.RequireNetworkComposer
import rx.subjects.BehaviorSubject
import rx.Observable

/**
 * Применяет к стриму [Rxs.applySchedulersAsync]
 */
fun <T> Observable<T>.composeAsyncSchedulers(): Observable<T> {
    return compose(Rxs.applySchedulersAsync())
}

/**
 * Применяет к стриму [Rxs.applySchedulers]
 */
fun <T> Observable<T>.composeSchedulers(): Observable<T> {
    return compose(Rxs.applySchedulers())
}

/**
 * Ловит ошибки стрима, передает их в [handler] и завершает стрим без ошибки
 */
fun <T> Observable<T>.catchErrors(handler: ((Throwable) -> Unit)? = null): Observable<T> {
    // Errors end the stream as a normal completion, so downstream onError never fires; the handler
    // is optional and only observes the error.
    return this.onErrorResumeNext {
        handler?.invoke(it)
        Observable.empty<T>()
    }
}

/**
 * Применяет к стриму [RequireNetworkComposer] с сервисом [networkService]
 */
fun <T> Observable<T>.requireNetwork(networkService: NetworkStatus): Observable<T> {
    return compose(RequireNetworkComposer(networkService))
}

/**
 * Ретраит стрим, если ошибка случилась из-за сетки
 */
fun <T> Observable<T>.retryWithDelay(delayMs: Long = 1000): Observable<T> {
    // Each error goes through RetryDelayFunction: a timer emission resubscribes after delayMs,
    // while a passed-on error ends the stream.
    return retryWhen { errors ->
        errors.flatMap(RetryDelayFunction(delayMs))
    }
}

/**
 * Возвращает текущее значение, если оно есть, иначе пустой [Observable]
 */
fun <T> BehaviorSubject<T>.takeFirstOrEmpty(): Observable<T> = if (hasValue()) take(1) else Observable.empty()

/**
 * Разворачивает и фильтрует возвращенный [func] элемент, а потом снова возвращает [Observable] из этого элемента.
 * Эта обертка убирает Optional, ?.let { Observable.just(it) } ?: Observable.empty()
 */
fun <T, R : Any> Observable<T>.unwrapOptional(func: (T) -> R?): Observable<R> {
    // A null result from func drops the item instead of emitting it.
    return flatMap {
        func.invoke(it)?.let { mapped ->
            Observable.just(mapped)
        } ?: Observable.empty()
    }
}

/*
 * Converts errors from Retrofit calls that return RxJava 1 Observable, Single or Completable: an
 * HttpException becomes a NetworkError holding the status code and the error body parsed as
 * ErrorBody. get checks the raw return type and picks one of three inner adapters. Each adapter
 * hands responseType and adapt to the stock RxJava adapter for the same type, then replaces any
 * error through toNetworkError. Any other return type gets null, so Retrofit asks its next
 * factory.
 */
package app.convert

import app.api.NetworkError
import app.api.response.ErrorBody
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import rx.Completable
import rx.Observable
import rx.Single
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import rx.schedulers.Schedulers

class ErrorHandlingAdapterFactory : CallAdapter.Factory() {

    /**
     * Built once per factory with Schedulers.io(), so every call adapted here subscribes on the io
     * scheduler.
     */
    private val rxCallAdapterFactory = RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io())

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {

        // getRawType drops type arguments: Single<User> gives Single, so the checks below match
        // any element type.
        val rawType = CallAdapter.Factory.getRawType(returnType)

        val isObservable = rawType == Observable::class.java

        val isSingle = rawType == Single::class.java

        val isCompletable = rawType == Completable::class.java

        return when {
            // The stock factory is asked with the same return type and annotations, so its
            // response type and subscription behaviour are kept unchanged.
            isObservable -> ObservableAdapter(retrofit, rxCallAdapterFactory.get(returnType, annotations, retrofit) as CallAdapter<Any, Observable<Any>>)
            isSingle -> SingleAdapter(retrofit, rxCallAdapterFactory.get(returnType, annotations, retrofit) as CallAdapter<Any, Single<Any>>)
            isCompletable -> CompletableAdapter(retrofit, rxCallAdapterFactory.get(returnType, annotations, retrofit) as CallAdapter<Any, Completable>)
            else -> null
        }
    }

    inner class ObservableAdapter(private val retrofit: Retrofit, private val original: CallAdapter<Any, Observable<Any>>) :
        CallAdapter<Any, Observable<Any>> {

        override fun responseType(): Type = original.responseType()

        /**
         * Only the error path changes: values and completion pass straight through, and errors
         * that are not HttpException are emitted again as they are.
         */
        override fun adapt(call: Call<Any>): Observable<Any> =
            original.adapt(call).onErrorResumeNext { throwable: Throwable ->

                return@onErrorResumeNext Observable.error(throwable.toNetworkError(retrofit))
            }
    }

    inner class SingleAdapter(private val retrofit: Retrofit, private val original: CallAdapter<Any, Single<Any>>) :
        CallAdapter<Any, Single<Any>> {

        override fun responseType(): Type = original.responseType()

        override fun adapt(call: Call<Any>): Single<Any> =
            original.adapt(call).onErrorResumeNext { throwable: Throwable ->

                return@onErrorResumeNext Single.error(throwable.toNetworkError(retrofit))
            }
    }

    inner class CompletableAdapter(private val retrofit: Retrofit, private val original: CallAdapter<Any, Completable>) :
        CallAdapter<Any, Completable> {

        override fun responseType(): Type = original.responseType()

        override fun adapt(call: Call<Any>): Completable =
            original.adapt(call).onErrorResumeNext { throwable: Throwable ->

                return@onErrorResumeNext Completable.error(throwable.toNetworkError(retrofit))
            }
    }

    /**
     * Any throwable that is not an HttpException, such as an IO failure, is returned as the same
     * instance. For example, a 404 whose body cannot be converted yields NetworkError(404, null).
     */
    fun Throwable.toNetworkError(retrofit: Retrofit): Throwable {

        return if (this is HttpException) {

            var errorBody: ErrorBody? = null

            try {

                response()?.errorBody()?.let {

                    // Uses whichever converter Retrofit has registered for ErrorBody, with no
                    // annotations.
                    errorBody = retrofit.responseBodyConverter<ErrorBody>(ErrorBody::class.java, arrayOfNulls<Annotation>(0)).convert(it)
                }

            } catch (exception: Exception) {
                // An unparsable error body leaves errorBody as null
            }

            // The code comes from the HTTP status, so it is kept even when errorBody stays null.
            return NetworkError(code(), errorBody)

        } else {

            this
        }
    }
}

/*
 * Sends the mailed code to either the subscribe or the unsubscribe call and reports the result
 * through two LiveData. send sets the loading state first. On the result it sets successState and
 * then moves the process state to data or error. Each request is registered through
 * addSubscription, which comes from BaseViewModel.
 */
package ui.subscribe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caldarel.android.core.common.Resource
import com.caldarel.android.core.interceptor.NotificationInteractor
import com.caldarel.android.ui.common.BaseViewModel
import javax.inject.Inject
import rx.Observable

/**
 * Confirms or declines the newsletter with the code from the link the backend mailed;
 * successState tells whether the backend took the code.
 */
class SubscribeEmailViewModel @Inject constructor(
    private val notificationInteractor: NotificationInteractor
) : BaseViewModel() {

    private val successMutable = MutableLiveData<Boolean>()
    val successState: LiveData<Boolean>
        get() = successMutable

    /**
     * The code is passed on unchanged; checking it is left to the backend.
     */
    fun subscribe(code: String) {
        send(notificationInteractor.subscribeEmail(code))
    }

    fun unsubscribe(code: String) {
        send(notificationInteractor.unsubscribeEmail(code))
    }

    /**
     * Both flows share this handler, so successState means the code was taken, whether the request
     * was a subscribe or an unsubscribe.
     */
    private fun send(request: Observable<Resource<*>>) {
        processStateMutable.value = ProcessViewModelState.LOADING
        request.subscribe { resource ->
            successMutable.value = resource.isSuccess
            // A refused code shows the error with its retry.
            processStateMutable.value =
                if (resource.isSuccess) ProcessViewModelState.DATA else ProcessViewModelState.ERROR
        }.addSubscription()
    }
}

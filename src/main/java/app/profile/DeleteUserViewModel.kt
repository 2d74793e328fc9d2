/*
 * Drives account deletion for a screen. deleteUser switches the process state to LOADING and runs
 * the deletion on the background scheduler. It then returns the state to DATA and either fires the
 * one-shot deleted event or shows the result's message as a toast.
 */
package app.profile

import app.api.ApiService
import app.core.SingleEventLiveData
import app.storage2.UserStorage
import com.caldarel.android.core.common.Resource
import com.caldarel.android.core.interceptor.UserAccountInteractor
import com.caldarel.android.core.interceptor.UserInteractor
import com.caldarel.android.ui.common.BaseViewModel
import app.media.SchedulerUtils
import javax.inject.Inject

class DeleteUserViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var userRepository: ApiService
    @Inject
    lateinit var resourceProvider: UserStorage
    @Inject
    lateinit var authInterceptor: UserInteractor
    @Inject
    lateinit var mProfileInteractor: UserAccountInteractor

    val deleted = SingleEventLiveData<Boolean>()

    /**
     * The model starts out showing data, with deleted set to false.
     */
    init {
        deleted.setValue(false)
        processStateMutable.value = ProcessViewModelState.DATA
    }

    fun deleteUser() {
        processStateMutable.postValue(ProcessViewModelState.LOADING)

        // postValue is used because results can arrive on the background thread. The subscription
        // is registered with addSubscription.
        val subscription = mProfileInteractor.deleteProfile()
                .subscribeOn(SchedulerUtils.background())
                .subscribe {
                    processStateMutable.postValue(ProcessViewModelState.DATA)

                    when (it.status) {
                        Resource.Status.SUCCESS -> deleted.postValue(true)
                        else -> showToastText(it.message!!)
                    }
                }
        subscription.addSubscription()
    }

}

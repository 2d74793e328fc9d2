/*
 * Sends the activation key through the user interactor and publishes the answer. The process state
 * goes to LOADING when the call starts and to DATA when an answer arrives, whether or not the
 * backend accepted the key.
 */
package com.caldarel.android.ui.screens.profile.settings.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.media.SchedulerUtils
import com.caldarel.android.core.interceptor.UserInteractor
import com.caldarel.android.ui.common.BaseViewModel
import javax.inject.Inject

/**
 * Activates the e-mail address for notifications with the key from the link the backend mailed.
 * resultLiveData tells whether the backend took the key.
 */
class NotificationSettingsViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var mUserInteractor: UserInteractor

    /**
     * Unset until the first answer, so observers get nothing before it; each later call overwrites
     * the value.
     */
    private val resultMutable = MutableLiveData<Boolean>()
    val resultLiveData: LiveData<Boolean>
        get() = resultMutable

    fun loadSettings(key: String) {
        processStateMutable.value = ProcessViewModelState.LOADING
        // The request runs on the background scheduler; its answer is set on the main thread, as
        // LiveData's setValue must be.
        mUserInteractor.activateEmail(key).observeOn(SchedulerUtils.mainThread()).subscribe { resource ->
            resultMutable.value = resource.isSuccess
            processStateMutable.value = ProcessViewModelState.DATA
        }.addSubscription()
    }
}

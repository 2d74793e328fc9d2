/*
 * Sends a registration request built from name and email, then reports progress, success or an
 * error message through LiveData. Loading is set at once on the calling thread, and later updates
 * arrive with postValue. The subscription is handed to addSubscription.
 */
package com.caldarel.android.ui.screens.profile.create

import app.api.ApiService
import app.core.SingleEventLiveData
import app.extensions.composeSchedulers
import app.extensions.getHumanReadableMessage
import app.extensions.isCausedByNetwork
import app.extensions.logError
import app.api.request.RegisterRequest

import com.caldarel.android.ui.common.BaseViewModel

import javax.inject.Inject

class ProfileCreateViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var mApi: ApiService

    val registrationResult = SingleEventLiveData<Boolean>()

    fun registerUser(email: String, name: String) {
        processStateMutable.value = ProcessViewModelState.LOADING
        val request = RegisterRequest(name, email)
        mApi.register(request)
            .composeSchedulers()
            .doOnEach { processStateMutable.postValue(ProcessViewModelState.DATA) }
            .subscribe({ registrationResult.postValue(true) }, {
                // Only network-caused errors are logged, but every error posts a readable message.
                if (it.isCausedByNetwork()) it.logError()
                postMessage(it.getHumanReadableMessage())
            })
            .addSubscription()
    }

}

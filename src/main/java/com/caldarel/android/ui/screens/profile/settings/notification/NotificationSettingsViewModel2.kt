/*
 * Loads and edits a user's notification settings and exposes the results through LiveData for a
 * settings screen. loadSettings chooses between fetching the user together with the subscriptions
 * and fetching the subscriptions alone; either path moves processStateMutable to DATA or ERROR on
 * the main thread. changeSetting and the email dialog send changes back through the user
 * interactor. The dialog checks input locally before setupEmail runs, and setupEmail relies on
 * userData having been filled by fetchUser. Each Rx subscription is passed to addSubscription.
 */
package com.caldarel.android.ui.screens.profile.settings.notification

import android.content.Context
import android.util.Patterns
import app.api.ApiService
import app.core.SingleEventLiveData
import app.extensions.getStringById
import app.media.SchedulerUtils
import app.session2.SessionRefresher
import app.storage2.AppStorage
import app.storage2.UserStorage
import com.caldarel.android.R
import com.caldarel.android.core.common.Resource
import com.caldarel.android.core.interceptor.NotificationInteractor
import com.caldarel.android.core.interceptor.UserInteractor
import com.caldarel.android.core.model.DeliveryType
import com.caldarel.android.core.model.NotificationSubscribeType
import com.caldarel.android.core.model.User
import com.caldarel.android.core.model.UserSettingsSubscription
import com.caldarel.android.ui.common.BaseViewModel
import com.caldarel.android.ui.widget.dialog.WLAlertDialog
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import rx.Observable

class NotificationSettingsViewModel2 @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var mUserStorage: UserStorage

    @Inject
    lateinit var mUserInteractor: UserInteractor

    @Inject
    lateinit var interceptor: NotificationInteractor

    @Inject
    lateinit var helper: ApiService

    @Inject
    lateinit var mSubscribeCTAManager: SessionRefresher

    @Inject
    lateinit var preferences: AppStorage

    val userData = MutableLiveData<User>()

    val subscriptionData = MutableLiveData<UserSettingsSubscription>()

    val saveSuccessEvent = SingleEventLiveData<Boolean>()

    /**
     * Shared with the dialog through setErrorMessageState; a non-null value is shown as the input
     * error, and null clears it.
     */
    private val emailError = MutableLiveData<String>()

    private fun fetchUser() {
        val userFetch = mUserInteractor.getUser(mUserStorage.userId)
        val subFetch = mUserInteractor.getUserSubscriptions()
        // combineLatest emits only once both sources have emitted, then again on each later
        // emission of either. The pair is checked as a whole, so one failed resource turns the
        // whole screen to ERROR.
        val fetch = Observable.combineLatest(userFetch, subFetch, UserSettingsCombiner::invoke)
        fetch.observeOn(SchedulerUtils.mainThread()).subscribe { pair ->
            if (pair.first.isSuccess && pair.second.isSuccess) {
                userData.value = pair.first.data
                subscriptionData.value = pair.second.data
                processStateMutable.value = ProcessViewModelState.DATA
            } else {
                processStateMutable.value = ProcessViewModelState.ERROR
            }
        }.addSubscription()
    }

    /**
     * Keeps both resources unchanged in a Pair so the subscriber can check the success of each
     * one.
     */
    private object UserSettingsCombiner : Function2<Resource<User>, Resource<UserSettingsSubscription>, Pair<Resource<User>, Resource<UserSettingsSubscription>>> {
        override fun invoke(user: Resource<User>, subs: Resource<UserSettingsSubscription>): Pair<Resource<User>, Resource<UserSettingsSubscription>> {
            return user to subs
        }
    }

    private fun setupEmail(email: String, type: NotificationSubscribeType) {
        loadingMutable.value = true
        // userData.value!! throws if no user has been loaded yet, as on the no-token path where
        // only subscriptions are fetched.
        mUserInteractor.setupEmail(email, userData.value!!, type).observeOn(SchedulerUtils.mainThread()).subscribe { resource ->
            loadingMutable.value = false
            if (resource.isSuccess) {
                // On success the dialog is closed and a one-shot event is sent, so the screen
                // reacts once and not again on re-observation.
                dismissDialog()
                saveSuccessEvent.setValue(true)
            } else {
                // A failure keeps the dialog open and shows the server message under the input;
                // message!! assumes a failed resource always carries one.
                emailError.value = resource.message!!
            }
        }.addSubscription()
    }

    private fun fetchSubscriptionSettings() {
        mUserInteractor.getUserSubscriptions().observeOn(SchedulerUtils.mainThread()).subscribe { resource ->
            if (resource.isSuccess) {
                subscriptionData.value = resource.data
                processStateMutable.value = ProcessViewModelState.DATA
            } else {
                processStateMutable.value = ProcessViewModelState.ERROR
            }
        }.addSubscription()
    }

    fun showEmailInputDialog(context: Context, type: NotificationSubscribeType) {
        val dialog: WLAlertDialog.Builder = WLAlertDialog.Builder(context).apply {
            setTitle(R.string.notification_settings_requires_validate_dialog_title)
            setMessage(R.string.notification_settings_requires_validate_dialog_message)
            setHintInput(R.string.generic_email)
            setErrorMessageState(emailError)
            setPositiveButtonWithProgress(R.string.generic_save, loading) { dialog ->
                val email = dialog.getInputText()
                if (!email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    emailError.value = null
                    setupEmail(email, type)
                } else {
                    emailError.value = getStringById(R.string.generic_email_validation_error_message)
                }
            }
            // Clearing the error on dismiss means a reopened dialog does not show a stale message.
            setOnDismissAction { emailError.value = null }
        }
        dialog.showDialog()
    }

    fun changeSetting(delivery: DeliveryType, type: NotificationSubscribeType, enabled: Boolean) {
        // The state goes back to DATA whatever the result, so a failed change appears only as a
        // toast and not as an error state.
        processStateMutable.value = ProcessViewModelState.WAITING
        mUserInteractor.changeSubscribeSettings(delivery, type, enabled).observeOn(SchedulerUtils.mainThread()).subscribe { result ->
            processStateMutable.value = ProcessViewModelState.DATA
            if (result.status == Resource.Status.SUCCESS) {
                // Only turning off email delivery for NewReplies, that is (Email, NewReplies,
                // false), calls resetAppSettings; every other combination skips it.
                if (delivery == DeliveryType.Email && type == NotificationSubscribeType.NewReplies && !enabled) {
                    mSubscribeCTAManager.resetAppSettings()
                }
            } else {
                showToastText(result.message!!)
            }
        }.addSubscription()
    }

    // With a stored token the user profile is loaded together with the subscriptions
    fun loadSettings() {
        if (mUserStorage.hasToken()) {
            fetchUser()
        } else {
            fetchSubscriptionSettings()
        }
    }

    /**
     * False when no user is loaded or the email is null or empty.
     */
    fun hasEmail(): Boolean = !userData.value?.email.isNullOrEmpty()
}

/*
 * Provides shared plumbing for screen view models. It exposes observable process state, one-shot
 * messages and a loading flag as read-only LiveData, holds a dialog weakly, and keeps a nav
 * controller that the screen attaches and detaches. Rx subscriptions and coroutine jobs are
 * released together. Teardown runs through onCleared, or through clearAll, which also cancels
 * viewModelScope so that later launches never run.
 */
package com.caldarel.android.ui.common

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.caldarel.android.App
import com.caldarel.android.MainActivityHolder
import com.caldarel.android.R
import com.caldarel.android.ui.widget.dialog.WLAlertDialog
import app.core.AppExecutors
import app.core.ErrorMessageState
import app.core.SingleEventLiveData
import app.media.CoroutineJobExecutor
import app.extensions.setValueDelayed
import app.extensions.showToast
import app.extensions.weakReference
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import app.storage2.UserStorage

open class BaseViewModel : ViewModel() {

    enum class ProcessViewModelState { NONE, REFRESHING, WAITING, DIALOGWAIT, EMPTY, DATA, LOADING, ERROR,
        FETCHING, FETCHING_ERROR}

    /**
     * Field-injected, so any use before injection throws; runIfAuthorized depends on userStorage.
     */
    @Inject lateinit var executors: AppExecutors
    @Inject lateinit var userStorage: UserStorage

    /**
     * Null until attachNavController is called and again after detach, so subclasses must
     * null-check it.
     */
    protected var navController : NavController? = null
        private set
    /**
     * Held weakly so this view model does not keep a dialog alive; get() may return null once the
     * dialog has been collected.
     */
    protected var dialogRef : WeakReference<WLAlertDialog> = WeakReference(null)
        private set

    protected val context: Context
        get() = App.appContext()

    protected val processStateMutable = MediatorLiveData<ProcessViewModelState>()
    val processState : LiveData<ProcessViewModelState>
        get() = processStateMutable

    protected val messagesMutable : SingleEventLiveData<ErrorMessageState> = SingleEventLiveData()
    val messages : LiveData<ErrorMessageState>
        get() = messagesMutable

    protected val loadingMutable : MutableLiveData<Boolean> = MutableLiveData()
    val loading : LiveData<Boolean>
        get() = loadingMutable

    private val subscriptions = CompositeSubscription()

    protected val jobTracker = CoroutineJobExecutor(viewModelScope)

    override fun onCleared() {
        super.onCleared()
        dismissDialog()
        clearSubscriptions()
    }

    /**
     * Called once by the factory after the view model is built and its fields are injected.
     */
    open fun onCreated() {}

    open fun onStart() {}

    open fun onPause() {}

    open fun onResume() {}

    open fun attachNavController(controller: NavController) {
        navController = controller
    }

    open fun detachNavController() {
        navController = null
    }

    open fun restoreState(savedInstanceState: Bundle) {}

    open fun saveState(outState: Bundle) {}

    fun clearSubscriptions() {
        // clear() unsubscribes the current subscriptions but leaves the composite usable, so later
        // addSubscription calls still work.
        subscriptions.clear()
        jobTracker.cancel()
    }

    protected fun dismissDialog() {
        // Loading is reset even when no dialog exists. Dismissal happens only when the dialog
        // reports isAdded, and the reference is cleared in every case.
        loadingMutable.postValue(false)
        dialogRef.get()?.apply {
            if (isAdded) {
                dismiss()
            }
        }
        dialogRef.clear()
    }

    /**
     * Without a token the action is dropped, not queued, and the auth screen opens instead.
     */
    fun runIfAuthorized(action: () -> Unit) {
        if (userStorage.hasToken()) {
            action.invoke()
        } else {
            MainActivityHolder.openAuthScreen()
        }
    }

    protected fun WLAlertDialog.Builder.showDialog() {
        // Only the most recently built dialog is tracked; the previous reference is replaced
        // without being dismissed.
        dialogRef = weakReference(build())
    }

    protected fun Subscription.addSubscription() {
        subscriptions.add(this)
    }

    protected fun changeState(state: ProcessViewModelState, delayMillis: Long = 0L) {
        processStateMutable.setValueDelayed(state, delayMillis)
    }

    protected fun postMessage(msg: String?) {
        // A null message falls back to the error_unknown string, and postValue allows calling this
        // from any thread.
        val text = msg ?: App.appContext().getString(R.string.error_unknown)
        messagesMutable.postValue(ErrorMessageState(text))
    }

    protected fun showToastRes(@StringRes res: Int) {
        context.showToast(res)
    }

    protected fun showToastText(msg: String) {
        context.showToast(msg)
    }

    protected fun launchInBackground(block: () -> Unit) {
        // Runs on Dispatchers.Default inside viewModelScope, so the work is cancelled when the
        // view model is cleared or clearAll runs.
        viewModelScope.launch(Dispatchers.Default) {
            block.invoke()
        }
    }

    protected fun launchInBackgroundSuspend(blockSuspend: suspend () -> Unit) {
        viewModelScope.launch(
            Dispatchers.Default
        ) {
            blockSuspend.invoke()
        }
    }

    protected fun launchInMain(block: () -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            block.invoke()
        }
    }

    fun clearAll() {
        dismissDialog()
        clearSubscriptions()
        // Cancelling viewModelScope is permanent for this instance: coroutines started by any
        // later launch call are cancelled before they run.
        viewModelScope.cancel()
    }
}

/*
 * Runs an article push-notification call-to-action: it shows prompt, loading, success and button
 * state as flows, sends one-shot messages, and reacts to confirm, dismiss and retry. retry() turns
 * the process on once and starts two coroutines under closeJob. One follows the subclass's
 * settings flow. The other waits for the app to come back to the foreground after the notification
 * settings were opened. confirm() picks between opening settings, changing the subscription
 * through userInteractor, or both. Closing marks the state CLOSED, raises the success flag and
 * later clears activation and cancels the observers, calling subclass hooks along the way.
 */
package com.caldarel.android.ui.common.vmc.push_cta

import app.extensions.getStringById
import app.media.RunOnce
import app.push3.PushCtaContract
import app.push.ArticlePushManager
import app.core.managers.AppStateProvider
import com.caldarel.android.App
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.core.common.Resource
import com.caldarel.android.core.interceptor.UserInteractor
import com.caldarel.android.core.managers.push.ArticlePushState
import com.caldarel.android.core.model.DeliveryType
import com.caldarel.android.core.model.NotificationSubscribeType
import com.caldarel.android.ui.common.ButtonState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

abstract class BaseArticleNotificationCTAVMC(
    private val userInteractor: UserInteractor,
    private val articlePushManager: ArticlePushManager,
    private val appStateProvider: AppStateProvider,
) : PushCtaContract {

    /**
     * confirm() acts only in ACTIVE, and CLOSED blocks setPromptVisible and later resource
     * releases.
     */
    private var processState = ProcessState.INACTIVE
    /**
     * Set by retry() and cleared at the end of doClose, so observers cannot be started twice while
     * a run is live.
     */
    private var activated = false
    /**
     * Set after the settings screen opens; the foreground observer consumes it once and resets it
     * before checking the setting.
     */
    private var granted = false

    private var closeJob: Job? = null

    protected enum class ProcessState {
        INACTIVE,
        ACTIVE,
        CLOSED
    }

    /**
     * The closing coroutine runs in GlobalScope, not under closeJob, so cancelling closeJob here
     * does not stop it. With withDelay, reopening takes 3000 + 1000 ms before retry() works again;
     * without it, 1000 ms.
     */
    private fun doClose(withDelay: Boolean) {
        processState = ProcessState.CLOSED
        onClosing()
        GlobalScope.launch(Dispatchers.Main) {
            if (withDelay) delay(3000L)
            ctaVisibleFlow.value = true
            delay(1000L)
            activated = false
            closeJob?.cancel()
            closeJob = null
        }
    }

    // Общие состояния
    private val buttonStateFlow = MutableStateFlow(ButtonState.ACTIVE)
    private val progressFlow = MutableStateFlow(false)
    /**
     * One buffer slot lets tryEmit succeed while a collector is still busy; with no collector the
     * message is dropped.
     */
    private val messageFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
    private val ctaVisibleFlow = MutableStateFlow(false)
    private val failedFlow = MutableStateFlow(false)
    private val promptVisibleFlow = MutableStateFlow(false)

    // Выполнение отложенных действий
    private val pendingActions = RunOnce()

    protected abstract fun releaseResources()

    protected abstract fun onEnabled()

    protected abstract fun onSettingDisabled()

    protected abstract fun onSettingEnabled()

    protected abstract fun onPendingAction()

    protected abstract fun onErrorShown()

    protected abstract fun onClosing()

    protected abstract fun onPrepare()

    /**
     * Clears progress and re-enables the button so the user can press confirm again.
     */
    private fun showError(message: String) {
        progressFlow.value = false
        buttonStateFlow.value = ButtonState.ACTIVE
        messageFlow.tryEmit(message)
        onErrorShown()
    }

    /**
     * Progress stays on until the foreground observer finds the setting enabled after the user
     * returns.
     */
    private fun enablePush() {
        progressFlow.value = true
        Navigator.openNotificationSettings(App.context)
        granted = true
    }

    private fun resetFlags() {
        ctaVisibleFlow.value = false
        failedFlow.value = false
        promptVisibleFlow.value = false
    }

    fun isActivated() = activated
    protected fun isGranted() = granted

    protected fun setGranted(granted: Boolean) {
        this.granted = granted
    }

    protected fun setProcessState(value: ProcessState) {
        processState = value
    }

    private fun activateState() {
        processState = ProcessState.ACTIVE
        buttonStateFlow.value = ButtonState.ACTIVE
        progressFlow.value = false
    }

    private fun deactivateState() {
        buttonStateFlow.value = ButtonState.INACTIVE
        failedFlow.value = true
    }

    /**
     * The callback runs only on SUCCESS. Otherwise the result's message is shown, and it is
     * asserted non-null. A thrown error shows a fixed string instead. After success, progress
     * stays on unless the callback or the settings flow clears it.
     */
    private fun changeSetting(function: (() -> Unit)? = null) {
        buttonStateFlow.value = ButtonState.PROGRESS
        progressFlow.value = true
        userInteractor.changeSubscribeSettings(
            DeliveryType.Push,
            NotificationSubscribeType.Articles,
            true
        ).subscribe({
            if (it.status == Resource.Status.SUCCESS) {
                function?.invoke()
            } else {
                showError(it.message!!)
            }
        }, { showError(getStringById(R.string.cta_push_error_subscribe_type_change)) })
    }

    protected abstract fun observeSettings(): StateFlow<Boolean>

    /**
     * Ignored before retry() has run and after the process is closed.
     */
    fun setPromptVisible(visible: Boolean) {
        if (activated && processState != ProcessState.CLOSED) {
            promptVisibleFlow.value = visible
        }
    }

    /**
     * Each dismiss queues a pending action. Resources are released only if the process is not yet
     * CLOSED, so a second dismiss skips it.
     */
    override fun dismiss() {
        pendingActions.add { onPendingAction() }
        if (processState != ProcessState.CLOSED) releaseResources()
        doClose(false)
    }

    /**
     * BLOCKED_UNSUBSCRIBE first changes the subscription and opens settings only if that succeeds;
     * any other push state does nothing.
     */
    override fun confirm() {
        if (processState == ProcessState.ACTIVE) {
            onPrepare()
            when (articlePushManager.pushState.value) {
                ArticlePushState.BLOCKED -> enablePush()
                ArticlePushState.UNSUBSCRIBE -> changeSetting()
                ArticlePushState.BLOCKED_UNSUBSCRIBE -> changeSetting { enablePush() }
                else -> Unit
            }
        }
    }

    /**
     * Does nothing while activated; allowed again once doClose's final delay has passed.
     */
    override fun retry() {
        if (!activated) {
            activated = true
            activateState()
            resetFlags()
            onEnabled()
            startObserving()
        }
    }

    private fun startObserving() {
        closeJob = GlobalScope.launch(Dispatchers.Main) {
            launch {
                // A disabled setting while push is ACTIVE marks failure and an inactive button,
                // then closes after a delay; an enabled setting re-activates.
                observeSettings().collect { enabled ->
                    if (!enabled) {
                        if (articlePushManager.pushState.value == ArticlePushState.ACTIVE)
                            deactivateState()
                        doClose(true)
                    } else {
                        activateState()
                    }
                }
            }

            launch {
                appStateProvider.observeActive()
                    .filter { it }
                    .collect {
                        // Skips foreground events unless enablePush ran. After a 300 ms pause it
                        // re-reads the current setting value.
                        if (!isGranted()) {
                            return@collect
                        }
                        setGranted(false)
                        delay(300L)
                        if (observeSettings().value) {
                            progressFlow.value = false
                            setProcessState(ProcessState.ACTIVE)
                            onSettingEnabled()
                            activateState()
                        } else {
                            onSettingDisabled()
                        }
                    }
            }
        }
    }

    override fun observeVisible(): StateFlow<Boolean> = promptVisibleFlow
    override fun observeLoading(): StateFlow<Boolean> = progressFlow
    /**
     * Success is the flag that doClose sets to true.
     */
    override fun observeSuccess(): StateFlow<Boolean> = ctaVisibleFlow
    override fun observeButtonState(): StateFlow<ButtonState> = buttonStateFlow
    override fun getMessage(): SharedFlow<String> = messageFlow
}

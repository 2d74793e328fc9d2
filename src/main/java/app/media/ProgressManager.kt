package app.media

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.events.KeyboardVisibleEvent
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Progress manager helps to manage progress between child and parent fragments
 * by passing progress state through [MutableLiveData]
 * It also handles visibility of any kind
 * The idea is to pass its own manager instance to each of child fragments
 * from parent ones initiating progress.
 */
@Singleton
class ProgressManager @Inject constructor() {

    private val progressLiveData: MutableLiveData<ProgressState> = MutableLiveData()
    fun getProgressData(): LiveData<ProgressState> = progressLiveData

    /**
     * A single instance is mutated and reposted, so an observer that keeps a reference sees later
     * changes.
     */
    private var progressState: ProgressState = ProgressState(100, false)
    private val enabledLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private var suspended = false

    fun getEnabledData(): LiveData<Boolean> = enabledLiveData

    /**
     * A way to reset progress state and visibility to 'initial'
     */
    fun resetProgress(animated: Boolean = true) {
        // Either disables or restores 100 percent, never both.
        if (enabledLiveData.value == true) {
            // postValue is asynchronous, so value may still read true just after this call.
            setEnabledState(false)
        } else {
            setProgress(100, animated)
        }
    }

    /**
     * Suspends progress state updates.
     *
     * Also posts a keyboard visibility event.
     *
     * @param suspend whether to suspend progress state to be passed to listeners.
     */
    fun setSuspended(suspend: Boolean){
        // Acts only on a real change, so the keyboard event is posted only on transitions.
        if (this.suspended != suspend) {
            this.suspended = suspend
            if (suspend) {
                // A fresh 0 percent state is posted without touching progressState, so resuming
                // restores the previous percent with animation.
                progressLiveData.value = ProgressState(0, false)
            } else {
                progressState.setAnimated(true)
                progressLiveData.value = progressState
            }
            EventBus
                .getDefault()
                .post(KeyboardVisibleEvent(suspend))
        }
    }

    /**
     * Specifies progress state
     *
     * @param percent percent of progress state.
     * @param animated whether the change should be animated.
     */
    fun setProgress(percent: Int, animated: Boolean) {
        // An equal percent is skipped even when the animated flag differs.
        if (progressState.getPercent() != percent) {
            progressState.setPercent(percent)
            progressState.setAnimated(animated)
            // While suspended the change is only stored and is delivered on resume. setValue must
            // be called on the main thread.
            if (!suspended) progressLiveData.value = progressState
        }
    }

    /**
     * Sends [Boolean].
     *
     * @param enabled if true, progress is currently displayed, else - disabled.
     *
     */
    fun setEnabledState(enabled: Boolean) {
        // Safe to call from any thread, but observers receive the value later.
        enabledLiveData.postValue(enabled)
    }
}

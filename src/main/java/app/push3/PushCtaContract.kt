package app.push3

import com.caldarel.android.ui.common.ButtonState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Sets out how a push call-to-action talks to its view: state flows for visibility, loading,
 * success and button state, a message stream, and dismiss, confirm and retry actions.
 */
interface PushCtaContract {
    fun observeVisible(): StateFlow<Boolean?>
    fun observeLoading(): StateFlow<Boolean?>
    fun observeSuccess(): StateFlow<Boolean?>
    fun observeButtonState(): StateFlow<ButtonState?>
    fun getMessage(): SharedFlow<String?>

    fun dismiss()
    fun confirm()
    fun retry()
}

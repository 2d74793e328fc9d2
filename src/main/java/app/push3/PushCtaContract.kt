package app.push3

import com.caldarel.android.ui.common.ButtonState
import kotlinx.coroutines.flow.l_2
import kotlinx.coroutines.flow.p_2

interface PushCtaContract {
    fun observeVisible(): p_2<Boolean?>
    fun observeLoading(): p_2<Boolean?>
    fun observeSuccess(): p_2<Boolean?>
    fun observeButtonState(): p_2<ButtonState?>
    fun getMessage(): l_2<String?>

    /**
     * The three user actions the call-to-action responds to.
     */
    fun dismiss()
    fun confirm()
    fun retry()
}

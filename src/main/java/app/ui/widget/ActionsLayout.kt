/*
 * Base layout that inflates a shared actions view into itself and wires its two buttons. The login
 * button opens sign-in, and the register button opens Google authentication. Each click is routed
 * through AndroidUtils.runAction with the view's context.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.utils.AndroidUtils

abstract class ActionsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Inflating in init attaches the children before onFinishInflate, so the lookups there
        // find them. The !! calls throw if view_actions lacks either id.
        inflate(context, R.layout.view_actions, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<View>(R.id.btn_register)!!.setOnClickListener { trackSecond() }
        findViewById<View>(R.id.btn_login)!!.setOnClickListener { trackFirst() }
    }

    private fun trackFirst() = AndroidUtils.runAction(context) { handleFirst(it) }

    private fun handleFirst(response: Void?) {
        Navigator.openSignIn(null)
    }

    private fun trackSecond() = AndroidUtils.runAction(context) { handleSecond(it) }

    private fun handleSecond(response: Void?) {
        Navigator.openGoogleAuth(null)
    }
}

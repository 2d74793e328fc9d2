/*
 * Inflates landing_social_auth into this ConstraintLayout and wires its email, Google and VK
 * buttons to Navigator calls. Each call is wrapped in AndroidUtils.withInternet with the view's
 * context.
 */
package com.caldarel.android.ui.screens.landing

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.utils.AndroidUtils

class LandingSocialAuthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.landing_social_auth, this)
        // The email and Google buttons are required by the !! calls, so a layout without them
        // throws on construction; the VK button is optional.
        findViewById<View>(R.id.email_auth_button)!!.setOnClickListener { loginWithEmail() }
        findViewById<View>(R.id.google_auth_button)!!.setOnClickListener { loginWithGoogle() }
        findViewById<View>(R.id.vk_auth_button)?.setOnClickListener { loginWithFacebook() }
    }

    private fun loginWithFacebook() {
        // The VK button's handler opens Navigator.openVkAuth.
        AndroidUtils.withInternet(context) { navigate -> Navigator.openVkAuth() }
    }

    private fun loginWithGoogle() {
        AndroidUtils.withInternet(context) { navigate -> Navigator.openSignIn(null) }
    }

    private fun loginWithEmail() {
        // The email button opens Navigator.openGoogleAuth with a null argument.
        AndroidUtils.withInternet(context) { navigate -> Navigator.openGoogleAuth(null) }
    }
}

/*
 * Hosts the payment flow: it inflates a layout holding a navigation host, keeps that host's
 * NavController for the base class, and finishes with a fade and bottom-sheet exit animation.
 */
package com.caldarel.android.ui.screens.payment

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.caldarel.android.R
import app.injection.BaseActivity

class PaymentActivity : BaseActivity() {

    private lateinit var mHost: NavController

    override fun hasBackStack() = false
    override fun findNavController() = mHost

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.bottomsheet_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payments)
        // mHost is lateinit, so findNavController must not be called before onCreate reaches this
        // line.
        mHost = Navigation.findNavController(this, R.id.nav_host_fragment)
    }

    override fun consumeBackPressed(): Boolean {
        finishAfterTransition()
        return true
    }
}

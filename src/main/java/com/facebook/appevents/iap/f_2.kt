package com.facebook.appevents.iap

import android.content.Context
import crashshield.CrashShieldHandler

object f_2 {

    private fun c() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            j_2.e(h_2.d(), h_2.e())
            // Cleared after being handed to j_2.e, so the same entries are not passed twice.
            h_2.d().clear()
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
        }
    }

    @JvmStatic
    fun d(context: Context) {
        // Each method returns early while CrashShieldHandler flags this object, and routes any
        // throwable to handleThrowable instead of propagating it.
        if (CrashShieldHandler.isObjectCrashing(f_2::class.java)) {
            return
        }
        try {
            val c = m_2.a("com.android.billingclient.api.Purchase")
            // Nothing is registered when the billing Purchase class cannot be resolved.
            if (c == null) {
                return
            }
            val appEventsManager = h_2.c(context) ?: return
            if (h_2.f().get()) {
                // Both branches register for "inapp" and end in c().
                if (j_2.d()) {
                    appEventsManager.p("inapp") { e() }
                } else {
                    appEventsManager.o("inapp") { f() }
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, f_2::class.java)
        }
    }

    private fun e() {
        if (CrashShieldHandler.isObjectCrashing(f_2::class.java)) {
            return
        }
        try {
            c()
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, f_2::class.java)
        }
    }

    private fun f() {
        if (CrashShieldHandler.isObjectCrashing(f_2::class.java)) {
            return
        }
        try {
            c()
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, f_2::class.java)
        }
    }
}

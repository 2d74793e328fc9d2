/*
 * Tests call these two functions to approve the next purchase or drop recorded purchases. They sit
 * in the billing package only to reach PlayStore's package-private hooks.
 */
package com.android.billingclient.api

/**
 * Test only: the Play account of the billing stand-in, reached through its package-private hooks.
 */
object PlayStoreAccount {
    fun payNextPurchase() = PlayStore.approveNextPurchase()

    fun forgetPurchases() = PlayStore.clearPurchases()
}

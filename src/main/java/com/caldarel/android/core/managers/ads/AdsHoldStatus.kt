/*
 * Four holding states of one ad slot, from None to Destroyed.
 */
package com.caldarel.android.core.managers.ads

/**
 * Whether an ad slot is held by a listener, let go, or destroyed.
 */
enum class AdsHoldStatus {
    None,
    Hold,
    Released,
    Destroyed
}

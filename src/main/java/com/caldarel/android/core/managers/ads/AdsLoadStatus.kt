/*
 * Four loading stages of one ad slot, which sit alongside its holding state in AdsHoldStatus.
 */
package com.caldarel.android.core.managers.ads

/**
 * Where an ad slot's loading stands. PendingFallback: the current type failed and the next one
 * waits until a listener holds the slot.
 */
enum class AdsLoadStatus {
    Loading,
    Loaded,
    PendingFallback,
    Error
}

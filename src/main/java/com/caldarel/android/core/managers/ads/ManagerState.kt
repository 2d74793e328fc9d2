/*
 * The ads manager is always in exactly one of these four states.
 */
package com.caldarel.android.core.managers.ads

/**
 * The ads manager's state: not started, waiting for the settings and the SDK, showing ads, or
 * switched off (ad-free).
 */
enum class ManagerState {
    NONE,
    INITIALISING,
    ACTIVE,
    INACTIVE
}

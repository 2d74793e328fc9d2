/*
 * Three account states: normal, blocked or deleted.
 */
package com.caldarel.android.core.model

/**
 * State of a user account as shown on the profile.
 */
enum class UserStatus {
    Default,
    Blocked,
    Deleted
}

/*
 * Derives a User's status and profile link from its fields.
 */
@file:JvmName("UserKt")

package com.caldarel.android.core.model

val User.status: UserStatus
    get() {
        // Deletion, marked by a positive time, outranks blocking; a null time counts as zero.
        return if ((deletionRequestTime ?: 0L) > 0L) UserStatus.Deleted
        else if (isBlocked == true) UserStatus.Blocked
        else UserStatus.Default
    }

val User.profileLink: String
    get() = "https://www.media.example/profile/${id}"

package com.caldarel.android.core.model

import k9.c_2

/**
 * status is non-nullable, so every instance carries an AppVersionStatus value.
 */
data class AppVersionData(
    @field:c_2("status")
    val status: AppVersionStatus
)

package com.caldarel.android.core.model

import k9.c_2

/**
 * Declaration order sets the ordinals, so reordering changes any ordinal-based comparison.
 */
enum class AppVersionStatus {
    @c_2("ok")
    OK,

    @c_2("deprecated")
    DEPRECATED,

    @c_2("not_supported")
    NOT_SUPPORTED
}

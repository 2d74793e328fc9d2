package com.caldarel.android.core.network.response

import k9.c_2

/**
 * Only one code is listed, tagged "comments_disabled".
 */
enum class ErrorCode {
    @c_2("comments_disabled")
    CommentsDisabled
}

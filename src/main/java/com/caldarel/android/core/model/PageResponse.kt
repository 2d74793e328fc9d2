/*
 * One page of loaded items, with end-of-list and error flags.
 */
package com.caldarel.android.core.model

data class PageResponse<T>(
    val list: List<T>,
    val page: Int,
    val isEnd: Boolean,
    val isError: Boolean
)

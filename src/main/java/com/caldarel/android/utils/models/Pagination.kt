/*
 * Holds offset-based paging state read by Gson. The companion builds instances for the first page,
 * the page after an offset, or a page by number, with a default limit of 50.
 */
package com.caldarel.android.utils.models

import com.google.gson.annotations.SerializedName

class Pagination {

    private var more: Boolean = false

    @SerializedName("sequence")
    var sequence: Int = 0

    @SerializedName("limit")
    var limit: Int = 0

    @SerializedName("offset")
    var offset: Int = 0

    @SerializedName("total")
    var total: Int = 0

    /**
     * With total left at its default of 0, every non-negative offset counts as ended.
     */
    val isEnd: Boolean
        get() = total <= offset

    companion object {

        fun default(): Pagination {
            return Pagination().apply {
                offset = 0
                limit = 50
            }
        }

        // Pagination for the page that follows the given offset
        fun fromOffset(offset: Int, limit: Int = 50): Pagination {
            return Pagination().apply {
                this.offset = offset + limit
                this.limit = limit
            }
        }

        fun fromPageNumber(number: Int, limit: Int = 50): Pagination {
            return Pagination().apply {
                // Page numbers start at 0: number 2 with limit 50 gives offset 100.
                offset = number * limit
                this.limit = limit
            }
        }

        fun Pagination?.wrapServerPagination(offset: Int, limit: Int = 50): Pagination {
            // Keeps the server's pagination when present; otherwise moves past the given offset,
            // so offset 50 gives a new offset 100.
            return this ?: fromOffset(offset, limit)
        }
    }
}

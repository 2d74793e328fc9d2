/*
 * Report reason with an id and a title; the defaults stay until Gson sets them.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

class ReportReason {
    @SerializedName("id")
    var id: Long = 0

    @SerializedName("title")
    var title: String = ""
}

/*
 * Named group of rubrics from JSON; the rubrics list is declared non-null, but Gson can still
 * leave it null.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class RubricGroupData(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("rubrics")
    val rubrics: List<RubricData>
)

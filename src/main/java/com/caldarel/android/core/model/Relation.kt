/*
 * Link to a related item by id, type, title and path; Gson leaves relationType null for a missing
 * or unmatched value.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class Relation(
    @SerializedName("relationId")
    val relationId: Long,
    @SerializedName("relationType")
    val relationType: RelationType?,
    @SerializedName("title")
    val title: String,
    @SerializedName("path")
    val path: String
)

/*
 * A Gson-mapped content block for an Amazon embed, holding its id and its size; width and height
 * are kept as strings.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class AmazonBlockData(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("embed")
    val embed: String,
    @field:SerializedName("width")
    val width: String,
    @field:SerializedName("height")
    val height: String,
) : BlockData

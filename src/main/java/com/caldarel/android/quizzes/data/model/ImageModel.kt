/*
 * Gson-mapped image reference that pairs an identifier with its URL string.
 */
package com.caldarel.android.quizzes.data.model

import com.google.gson.annotations.SerializedName

data class ImageModel(@SerializedName("uuid") val uuid: String,
                      @SerializedName("url") val url: String)

/*
 * Block data that holds only a url, read from the url key.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class FacebookBlockData(@SerializedName("url") val url: String): BlockData

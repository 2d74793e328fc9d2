/*
 * Block data whose link field is read from the JSON src key.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class GameBlockData(@SerializedName("src") val link: String): BlockData

/*
 * Carries a single integer that Gson reads from the count key.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class CountData(@SerializedName("count") val count: Int)

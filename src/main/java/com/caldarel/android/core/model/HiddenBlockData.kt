/*
 * Gson-mapped block payload pairing a "button_text" label with a "text" string.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class HiddenBlockData(
        @SerializedName("button_text")
        val buttonText: String,
        @SerializedName("text")
        val text: String) : BlockData

/*
 * Holds two optional stream strings that Gson fills from the keys hls and mpd.
 */
package com.caldarel.android.ui.screens.article_details.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PlayLists : Serializable {
    @SerializedName("hls")
    var hls: String? = null
    @SerializedName("mpd")
    var mpd: String? = null
}

/*
 * Holds share URLs for each social network, filled by Gson from the matching JSON key names.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so an absent key stays null, and getLink then falls back to link.
 */
data class Sharing(

    @SerializedName("link")
    var link: String? = null,

    @SerializedName("facebook")
    var facebook: String? = null,

    @SerializedName("vkontakte")
    var vkontakte: String? = null,

    @SerializedName("twitter")
    var twitter: String? = null,

    @SerializedName("whatsapp")
    var whatsapp: String? = null,

    @SerializedName("odnoklassniki")
    var odnoklassniki: String? = null,

    @SerializedName("telegram")
    var telegram: String? = null,

    @SerializedName("pinterest")
    var pinterest: String? = null

)

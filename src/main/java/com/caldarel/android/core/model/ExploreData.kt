/*
 * Explore payload with two optional rubric lists, carousel and listing; each stays null when its
 * key is absent.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

class ExploreData {
    @SerializedName("carousel")
    var carousel: List<Rubric>? = null
    @SerializedName("listing")
    var listing: List<Rubric>? = null
}

/*
 * Ad kinds a slot can try; SerializedName lets Gson map lowercase names onto the constants.
 */
package com.caldarel.android.core.managers.ads

import com.google.gson.annotations.SerializedName

enum class AdType(val typeName: String) {
    @SerializedName("native")
    NATIVE("native"),
    @SerializedName("banner")
    BANNER("banner")
}

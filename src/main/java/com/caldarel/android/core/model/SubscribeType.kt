/*
 * Gson maps the JSON value "1" to SUBSCRIPTION and "2" to PRODUCT.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

enum class SubscribeType {
    @SerializedName("1")
    SUBSCRIPTION,

    @SerializedName("2")
    PRODUCT;
}

/*
 * Delivery channel that Gson reads and writes as the lowercase strings push or email.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

enum class DeliveryType {
    @SerializedName("push")
    Push,
    @SerializedName("email")
    Email
}

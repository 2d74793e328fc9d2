/*
 * Request body sending the token string under the JSON key token.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

data class FcmTokenRequest(
    @SerializedName("token")
    val token: String
)

/*
 * Request body sending the refresh token under the JSON key refreshToken.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
    @SerializedName("refreshToken")
    val refreshToken: String
)

/*
 * Request body sending an e-mail address under the JSON key email.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("email")
    val email: String
)

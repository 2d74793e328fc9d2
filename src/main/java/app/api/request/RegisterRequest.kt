package app.api.request

import com.google.gson.annotations.SerializedName

/**
 * No password: the account is activated through the link sent to the e-mail address.
 */
data class RegisterRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String
)

package app.api.request

import com.google.gson.annotations.SerializedName

/**
 * Carries the key from an e-mail link: the activation token of /activate/, or the uuid of a
 * subscription confirm or decline link.
 */
data class ActivateProfileRequest(
    @SerializedName("token")
    val token: String
)

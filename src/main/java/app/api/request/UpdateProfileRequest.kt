/*
 * Request body sending the name under the JSON key name.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

data class UpdateProfileRequest(
    @SerializedName("name")
    val name: String
)

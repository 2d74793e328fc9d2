/*
 * Request body that Gson writes as a JSON object with the version string.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

data class AppVersionRequest(
    @SerializedName("version")
    val version: String
)

/*
 * Request body sending the ids as a JSON array of numbers under ids.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

data class FavoriteCountRequest(
    @SerializedName("ids")
    val ids: List<Long>
)

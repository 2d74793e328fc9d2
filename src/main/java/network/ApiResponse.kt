package network

import com.caldarel.android.utils.models.Pagination
import com.google.gson.annotations.SerializedName

/**
 * The envelope of every backend reply. List replies carry pagination; the others leave it null.
 */
class ApiResponse<T>(
    @SerializedName("data")
    val data: T?,
    @SerializedName("pagination")
    val pagination: Pagination? = null
)

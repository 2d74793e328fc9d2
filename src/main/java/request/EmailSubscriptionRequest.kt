package request

import com.caldarel.android.core.model.NotificationSubscribeType
import com.google.gson.annotations.SerializedName

/**
 * Without a type the address is subscribed to the newsletter; with one, to that kind of
 * notification of the profile.
 */
data class EmailSubscriptionRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("type")
    val type: NotificationSubscribeType? = null
)

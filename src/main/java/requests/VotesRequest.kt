package requests

import com.caldarel.android.core.model.RelationType
import com.google.gson.annotations.SerializedName

/**
 * Asks for the vote counts, and the user's own vote, of each of ids.
 */
data class VotesRequest(
    @SerializedName("relationType")
    val relationType: RelationType,
    @SerializedName("ids")
    val ids: List<Long>
)

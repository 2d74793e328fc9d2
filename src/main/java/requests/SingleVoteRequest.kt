package requests

import com.caldarel.android.core.model.RelationType
import com.google.gson.annotations.SerializedName

/**
 * vote is -1, 0 or 1; profiles take 1 or 0.
 */
data class SingleVoteRequest(
    @SerializedName("relationType")
    val relationType: RelationType,
    @SerializedName("relationId")
    val relationId: Long,
    @SerializedName("vote")
    val vote: Int
)

/*
 * Takes the votes out of an API response, or an empty list when it has no data.
 */
package com.caldarel.android.core.interceptor

import com.caldarel.android.core.model.VoteData
import network.ApiResponse

internal object VotesExtractor : (ApiResponse<List<VoteData>>) -> List<VoteData> {
	override operator fun invoke(response: ApiResponse<List<VoteData>>) =
			response.data.orEmpty()
}

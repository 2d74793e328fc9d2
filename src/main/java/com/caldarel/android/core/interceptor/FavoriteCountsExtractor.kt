/*
 * Takes the favorite counts out of an API response, giving an empty list when the response has no
 * data.
 */
package com.caldarel.android.core.interceptor

import com.caldarel.android.core.model.FavoriteCountData
import network.ApiResponse

internal object FavoriteCountsExtractor : (ApiResponse<List<FavoriteCountData>>) -> List<FavoriteCountData> {
	override operator fun invoke(response: ApiResponse<List<FavoriteCountData>>) =
			response.data.orEmpty()
}

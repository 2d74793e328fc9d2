/*
 * Asks the ads manager again for one ad row's id in a given place.
 */
package adsrefresh

import com.caldarel.android.App
import com.caldarel.android.core.managers.ads.AppAdRequest
import com.caldarel.android.ui.screens.article_details.models.AdsItem
import com.caldarel.android.ui.utils.adapter.PageAdapterList

/**
 * When a list comes back into view, asks again for the ad the reader meets next: the first ad row
 * at or below the first visible position.
 */
class AdsRefresher(private val place: AppAdRequest.Place) {

    fun refreshAt(list: PageAdapterList, first: Int) {
        // Example: with items Text, Ads a, Text, Ads b and first 2, b is requested; with no ad row
        // from first on, nothing is requested.
        val next = list.items.drop(first).firstOrNull { it is AdsItem } as AdsItem? ?: return
        App.component.adsManager.requestAd(AppAdRequest(place, next.id))
    }
}

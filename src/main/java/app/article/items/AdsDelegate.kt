/*
 * Binds list items of type AdsNative to an AdNativeView inflated from the native ad layout. Each
 * view gets an AdsViewHolder that carries the ad placement passed to this delegate.
 */
package app.article.items

import com.caldarel.android.R
import com.caldarel.android.core.managers.ads.AppAdRequest
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.article_details.models.AdsItem
import com.caldarel.android.ui.widget.ad.AdNativeView
import app.core.ListItem
import ui.listdelegates.BaseAdapterDelegate

class AdsDelegate(private val mPlace: AppAdRequest.Place)
    : BaseAdapterDelegate<AdNativeView, AdsItem, AdsViewHolder>() {

    override fun layoutResId() = R.layout.item_ad_native

    override fun isForItem(item: ListItem) = item.type == ListType.AdsNative

    /**
     * Every holder from this delegate shares the same placement, so rows differ only by item id in
     * their ad requests.
     */
    override fun createViewHolder(view: AdNativeView) = AdsViewHolder(view, mPlace)
}

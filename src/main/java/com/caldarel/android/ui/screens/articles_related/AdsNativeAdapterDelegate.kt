/*
 * Adapter delegate for native ad items: it matches AdsNative list items, inflates the native ad
 * layout into a FrameLayout and creates an AdsNativeHolder for it with the placement given to the
 * constructor.
 */
package com.caldarel.android.ui.screens.articles_related

import android.widget.FrameLayout
import com.caldarel.android.R
import app.core.ListItem
import com.caldarel.android.core.managers.ads.AdRequest
import com.caldarel.android.ui.common.ListType
import ui.listdelegates.BaseAdapterDelegate
import com.caldarel.android.ui.screens.article_details.models.AdsItem

internal class AdsNativeAdapterDelegate(
    private val mPlace: AdRequest.Place
): BaseAdapterDelegate<FrameLayout, AdsItem, AdsNativeHolder>() {

    init {
        configure(1, true)
    }

    override fun layoutResId() = R.layout.item_native_ads

    override fun isForViewType(item: ListItem) = item.type == ListType.AdsNative

    override fun createViewHolder(view: FrameLayout) = AdsNativeHolder(view, mPlace)
}

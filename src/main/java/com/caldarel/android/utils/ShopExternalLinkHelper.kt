/*
 * Maps a link to a known shop by keyword and sends the matching analytics event for a shop click.
 */
package com.caldarel.android.utils

import com.caldarel.android.core.analytic.Analytics

object ShopExternalLinkHelper {
    enum class Shop(val detectHost: String) {
        Amazon("amazon"),
        Aliexpress("aliexpress"),
        Ebay("ebay"),
        Dwellingsbydevore("dwellingsbydevore"),
        Uppercaseliving("uppercaseliving"),
        Goodhousekeeping("goodhousekeeping")
    }

    fun findShop(link: String): Shop? {
        // Scans in declaration order and returns the first shop whose keyword appears anywhere in
        // the link, or null when none does.
        for (shop in Shop.values()) {
            if (link.contains(shop.detectHost)) {
                return shop
            }
        }
        return null
    }

    fun trackShopClick(shop: Shop) {
        // Only three shops have their own event; the rest share the other-shop event.
        when (shop) {
            Shop.Amazon -> Analytics.ContentInteraction.trackAmazonOpened()
            Shop.Aliexpress -> Analytics.ContentInteraction.trackAliexpressOpened()
            Shop.Ebay -> Analytics.ContentInteraction.trackEbayOpened()
            else -> Analytics.ContentInteraction.trackOtherShopOpened()
        }
    }
}

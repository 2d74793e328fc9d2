/*
 * Supplies two filters to its FilteredItemBinder parent: seven list types and one predicate that
 * picks bottom-banner ad blocks. Views of matching items get the app background color.
 */
package com.caldarel.android.ui.common.listdelegates.decorator

import android.view.View
import app.core.ListItem
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.article_details.models.Block
import app.theme.AppColors
import ui.filter.FilteredItemBinder

/**
 * Paints the root view with the app background color; which items get it is decided by
 * getAllowedTypes() and getPredicates().
 */
class BackgroundDecorator : FilteredItemBinder() {
    /**
     * Written as a function object so it can sit in the predicate set alongside plain lambdas.
     */
    private object BottomBannerAdRule : (ListItem) -> Boolean {
        fun isBottomBannerAd(item: ListItem): Boolean {
            // Items that are not a Block fail the first check before any field is read. An ADS
            // block with any subtype other than ADS_BOTTOM yields false.
            return item is Block &&
                    item.blockType == Block.BlockType.ADS &&
                    item.subtype == Block.BlockSubtype.ADS_BOTTOM
        }

        override fun invoke(item: ListItem): Boolean = isBottomBannerAd(item)
    }

    private val decoratedTypes = setOf(
        ListType.ActiveNotifications,
        ListType.Subscribe,
        ListType.RateUs,
        ListType.SignInBookmark,
        ListType.SignInComment,
        ListType.AdsNative,
        ListType.Error
    )

    private val bottomBannerAdRule = BottomBannerAdRule

    /**
     * Holds the single bottom-banner rule; any further item predicate would be added here.
     */
    private val rules = setOf<(ListItem) -> Boolean>(
        bottomBannerAdRule
    )

    override fun bind(view: View) {
        // The color is fetched on every bind rather than stored in the decorator.
        view.setBackgroundColor(AppColors.backgroundColor())
    }

    override fun getPredicates(): Set<(ListItem) -> Boolean> = rules

    override fun getAllowedTypes(): Set<ListType> = decoratedTypes
}

/*
 * Inserts native ad items into a page after the start-th item of the configured type, then after
 * every further length items of that type. Page 1 reloads start and length from the settings.
 * Later pages reuse the start advanced by earlier insertions, offset back by pageSize per page.
 * adCount keeps numbering ads across pages.
 */
package app.listads

import app.core.ListItem
import com.caldarel.android.core.model.AdInfoSettings
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.article_details.models.AdsItem

/**
 * Composer responsible for adding promotions.
 */
class AdInserter(
    private val listType: ListType,
    private val adsConfig: AdInfoSettings,
    private val pageSize: Int
) : ListComposer {
    private var start = 0
    private var length = 0

    private fun loadRange() {
        start = adsConfig.start
        length = adsConfig.length
    }

    private var adCount: Int = 0

    override fun compose(page: Int, list: ArrayList<ListItem>) {
        if (page == 1) {
            loadRange()
        }

        // Example: start 3, length 5, page 1 gives currentPosition 3, so an ad goes right after
        // the third matching item, and the next target becomes 8.
        var currentPosition = start - (page - 1) * pageSize
        val listSize = list.size
        var globalCount = 0
        var insertIndex = -1
        var index = 0

        while (index < listSize) {
            if (currentPosition == 0) {
                insertIndex = 0
            } else {
                if (list[index].type == listType) {
                    globalCount += 1
                }
                if (globalCount == currentPosition) {
                    insertIndex = index + 1
                }
            }
            if (insertIndex != -1) {
                // add ad
                list.add(insertIndex, AdsItem(adCount, ListType.AdsNative))
                adCount += 1
                currentPosition += length
                start += length
                insertIndex = -1
            }

            index += 1

            // Stops once the next target count exceeds the list's current size.
            if (currentPosition > list.size) {
                break
            }
        }
    }
}

/*
 * Builds a PageAdapterList over a data source that only records the requested page numbers, on a
 * Main-dispatcher scope, and reads what it shows through an ItemsListener. handleResult and
 * handleError post their work to the main looper, so each one is followed by idling it before the
 * shown list is checked. onItemCountChanged plays the adapter reporting how far it has shown, and
 * it decides when the next page is requested.
 */
package com.caldarel.android.ui.utils.adapter

import android.os.Looper
import app.core.ListItem
import com.caldarel.android.ui.common.ListType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The paging every feed list rests on: page 1 loads (behind skeletons) once the list is shown,
 * the next page when the shown items near the end, none after an empty page; a failed page shows
 * the error row and its retry asks for the same page again.
 */
@RunWith(RobolectricTestRunner::class)
class PageAdapterListTest {

    private val requested = mutableListOf<Int>()
    /**
     * loadPage only appends the page number, so the tests can assert both the order and the count
     * of requests.
     */
    private val list = PageAdapterList(object : PageDataSource {
        override fun loadPage(page: Int) {
            requested.add(page)
        }
    }, CoroutineScope(Dispatchers.Main))
    private var shown: List<ListItem> = emptyList()
    private val listener = object : ItemsListener {
        override fun onItemsChanged(items: List<ListItem>?) {
            shown = items.orEmpty()
        }
    }

    private class Row(val id: Int) : ListItem {
        override val type = ListType.ArticlePreview
        /**
         * Identity is the id alone, so two rows with the same number count as the same item.
         */
        override fun isSame(item: ListItem) = item is Row && item.id == id
        override fun isSameContent(item: ListItem) = isSame(item)
    }

    /**
     * Rows are numbered 1..size, and no case loads two non-empty pages, so ids never repeat.
     */
    private fun page(size: Int) = (1..size).map { Row(it) }

    private fun loaded(items: List<ListItem>) {
        list.handleResult(items)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pagesLoadNearTheEndAndStopAfterAnEmptyPage() {
        list.resetOnReload = true
        list.pageSize = 4
        list.setListener(listener)
        // setListener alone triggers the first request, for page 1.
        assertEquals(listOf(1), requested)
        assertEquals(List(4) { ListType.Skeleton }, shown.map { it.type })

        loaded(page(10))
        assertEquals(10, shown.size)
        // With 10 items and pageSize 4, position 4 asks for nothing, while position 6 asks for
        // page 2 and appends a Loading row.
        list.onItemCountChanged(4)
        assertEquals(listOf(1), requested)
        list.onItemCountChanged(6)
        assertEquals(listOf(1, 2), requested)
        assertEquals(ListType.Loading, shown.last().type)

        // An empty page adds nothing and takes away the Loading row, leaving 10 items, and later
        // positions request no more pages.
        loaded(emptyList())
        assertEquals(10, shown.size)
        list.onItemCountChanged(9)
        assertEquals(listOf(1, 2), requested)
    }

    @Test
    fun aFailedPageShowsTheErrorRowAndItsRetryAsksForThatPageAgain() {
        list.setListener(listener)
        loaded(page(10))
        // Position 9 of 10 asks for page 2 even though pageSize is left at its default here.
        list.onItemCountChanged(9)
        assertEquals(listOf(1, 2), requested)

        list.handleError()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ListType.Error, shown.last().type)
        // While the error row shows, moving through the list does not request the page again.
        list.onItemCountChanged(10)
        assertEquals(listOf(1, 2), requested)

        // Retry requests page 2 again directly and puts Loading in place of the error row.
        list.requestRepeat()
        assertEquals(listOf(1, 2, 2), requested)
        assertEquals(ListType.Loading, shown.last().type)
    }
}

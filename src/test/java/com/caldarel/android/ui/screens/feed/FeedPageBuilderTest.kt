/*
 * Feeds FeedPageBuilder pages of 50 plain article rows and checks where it inserts its cards and
 * ads. articlesBefore counts the rows ahead of a card, so a card placed after the 3rd article
 * gives 3. One builder is reused across pages, so state it carries between pages is covered: cards
 * appear on page 1 only, and ad ids keep counting over three pages.
 */
package com.caldarel.android.ui.screens.feed

import app.core.ListItem
import com.caldarel.android.App
import com.caldarel.android.core.managers.ads.AppAdRequest
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.article_details.models.AdsItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Where the feed's cards go for a guest: the e-mail subscription after the 3rd article, rate us
 * after the 12th, sign-in after the 5th and the 25th (bookmarks, then comments), as the remote
 * config's defaults say; the next page gets none of them again.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FeedPageBuilderTest {
    private val app = FeedApp()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stopBackend()

    /**
     * Equal only by id, so rows stay distinct unless their ids repeat.
     */
    private class Row(val id: Int) : ListItem {
        override val type = ListType.ArticlePreview
        override fun isSame(item: ListItem) = item is Row && item.id == id
        override fun isSameContent(item: ListItem) = isSame(item)
    }

    /**
     * Counts only Row items, so cards and ads placed earlier are left out; for [Row, ad, Row,
     * card] the result is 2.
     */
    private fun List<ListItem>.articlesBefore(card: ListItem) =
        subList(0, indexOf(card)).count { it is Row }

    private val cards = setOf(ListType.Subscribe, ListType.RateUs, ListType.SignInBookmark, ListType.SignInComment)

    @Test
    fun cardsGoAfterTheArticlesTheRemoteConfigNames() {
        val builder = FeedPageBuilder(AppAdRequest.Place.FEED_MAIN)
        val page1 = builder.decorateFeed(1, (1..50).map { Row(it) })!!

        assertEquals(50, page1.count { it is Row })
        assertEquals(3, page1.articlesBefore(page1.single { it.type == ListType.Subscribe }))
        assertEquals(12, page1.articlesBefore(page1.single { it.type == ListType.RateUs }))
        val signIns = page1.filter { it.type == ListType.SignInBookmark || it.type == ListType.SignInComment }
        assertEquals(listOf(ListType.SignInBookmark, ListType.SignInComment), signIns.map { it.type })
        assertEquals(listOf(5, 25), signIns.map { page1.articlesBefore(it) })

        val page2 = builder.decorateFeed(2, (51..100).map { Row(it) })!!
        assertEquals(0, page2.count { it.type in cards })
    }

    @Test
    fun eachAdOfTheFeedHasASlotOfItsOwnFromPageToPage() {
        // Ads are checked only after the ads manager reports the place enabled, since no ads may
        // be inserted before that.
        app.await { App.component.adsManager.isAdEnabled(AppAdRequest.Place.FEED_MAIN) }
        val builder = FeedPageBuilder(AppAdRequest.Place.FEED_MAIN)
        // Row ids are offset per page (page 2 holds 201 to 250), so rows never repeat across
        // pages.
        val ads = (1..3).flatMap { page -> builder.decorateFeed(page, (1..50).map { Row(page * 100 + it) })!! }
            .filterIsInstance<AdsItem>()

        // Ads must be numbered 0, 1, 2 and so on across all three pages, with no id reused.
        assertEquals(ads.indices.toList(), ads.map { it.id })
    }
}

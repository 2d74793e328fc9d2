/*
 * Loads the main feed view model's first page through FeedApp and checks its 30 articles and its
 * DATA state. It then stops the backend and retries, expecting the ERROR state.
 */
package com.caldarel.android.ui.screens.feed

import com.caldarel.android.core.model.Article
import com.caldarel.android.ui.common.BaseViewModel.ProcessViewModelState
import feed.MainFeedViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The New feed reads the newest articles from the backend, page by page; when the backend can't
 * be reached the first page puts the screen into its error state.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FeedTest {
    private val app = FeedApp()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stopBackend()

    @Test
    fun theNewFeedListsTheNewestArticlesAndFailsWithoutTheBackend() {
        val feed = app.viewModel(MainFeedViewModel::class.java)

        // Shown registers as the listener, which starts the page-1 load, and loaded waits for the
        // placeholders to go.
        val articles = app.Shown(feed.pageAdapterLiveData.value!!).loaded().filterIsInstance<Article>()
        assertEquals(30, articles.size)
        assertEquals("City council approves new bike lanes", articles.first().title)
        // The page's state comes from the loading thread after its items.
        app.await { feed.processState.value != null }
        assertEquals(ProcessViewModelState.DATA, feed.processState.value)

        // This also sets FeedApp's running flag to false, so the @After call does nothing.
        app.stopBackend()
        feed.retryLoading()
        // Polls until the reload against the stopped server has failed.
        app.await { feed.processState.value == ProcessViewModelState.ERROR }
    }
}

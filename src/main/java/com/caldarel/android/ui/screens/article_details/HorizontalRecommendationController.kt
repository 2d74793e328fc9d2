/*
 * Shows or hides a horizontal recommendations strip as the article scrolls, and pushes each change
 * as a one-shot HorizontalRecommendationsState on the main dispatcher. bind must run before start,
 * because start loads the recommendations in the bound scope. Scroll deltas build up an offset
 * until it crosses a density-scaled threshold, which flips the visible state. Scroll idle and stop
 * both force the state back to Hide.
 */
package com.caldarel.android.ui.screens.article_details

import androidx.lifecycle.LiveData
import app.core.ListItem
import app.core.SingleEventLiveData
import app.paging.PagingState
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.interceptor.ArticleInteractor
import com.caldarel.android.ui.screens.article_details.recommendations.HorizontalRecommendationsState
import com.caldarel.android.ui.screens.article_details.recommendations.VisibleState
import app.media.SingleRunner
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import image.ImageOptionsProvider

class HorizontalRecommendationController @Inject constructor(
    val articleInteractor: ArticleInteractor
) {
    /**
     * The hide threshold is positive and the show threshold is negative; both are 500 times the
     * density from ImageOptionsProvider.
     */
    companion object {
        private val hideThreshold = (500 * ImageOptionsProvider.density())
        private val showThreshold = -(500 * ImageOptionsProvider.density())
    }

    private lateinit var scope: CoroutineScope

    /**
     * Set by start and cleared by stop; scroll callbacks do nothing while it is false.
     */
    private var attached = false
    private var articleId : Long = 0

    /**
     * Holds the scroll movement counted since the last reset or state change.
     */
    private var scrollOffset = 0
    var recommendations: List<ListItem>? = null
        private set
    private var lastSyncTime: Long = 0
    private var visibleState = VisibleState.Hide

    private val recommendationsState = SingleEventLiveData<HorizontalRecommendationsState>()
    val recommendationsLiveData: LiveData<HorizontalRecommendationsState> = recommendationsState

    /**
     * Each scroll delta is applied through afterPrevious on this runner.
     */
    private val throttler = SingleRunner()

    fun start() {
        attached = true
        loadRecommendations()
    }

    fun onScrollIdle() {
        if (attached) {
            reset()
            syncStates(false)
        }
    }

    suspend fun onScrollChanged(dy: Int) {
        if (attached) {
            throttler.afterPrevious { accumulateScroll(dy) }
        }
    }

    fun stop(withDelay: Boolean = false) {
        if (attached) {
            recommendations = null
            reset()
            syncStates(withDelay)
            attached = false
        }
    }

    fun bind(articleId: Long, coroutineScope: CoroutineScope) {
        this.articleId = articleId
        scope = coroutineScope
    }

    /**
     * Resets the offset on every call, but emits a delayed state only when the state actually
     * changes.
     */
    private fun updateVisibleState(state: VisibleState) {
        scrollOffset = 0
        if (visibleState != state) {
            visibleState = state
            syncStates(true)
        }
    }

    /**
     * Only movement toward the opposite state is counted. With density 2, in Hide, three deltas of
     * -400 give -1200, which is below -1000, so the state becomes Show.
     */
    private fun accumulateScroll(dy: Int) {
        scrollOffset += dy

        val directionChanged =
            (visibleState == VisibleState.Hide && scrollOffset > 0) ||
                    (visibleState == VisibleState.Show && scrollOffset < 0)

        if (directionChanged) {
            scrollOffset = 0
        }

        if (scrollOffset > hideThreshold) {
            updateVisibleState(VisibleState.Hide)
        } else if (scrollOffset < showThreshold) {
            updateVisibleState(VisibleState.Show)
        }
    }

    private fun reset() {
        scrollOffset = 0
        visibleState = VisibleState.Hide
    }

    @Synchronized
    private fun syncStates(withDelay: Boolean) {
        scope.launch(Dispatchers.Main) {
            if (withDelay) {
                // The delay is 800 ms minus the time since the last sync. If the last sync was 200
                // ms ago, it waits 600 ms; if the result is negative, delay returns at once.
                val toDelay = lastSyncTime + 500 + 300L - System.currentTimeMillis()
                delay(toDelay)
            }

            // Show is never emitted without items, but Hide always is.
            if (visibleState != VisibleState.Hide && recommendations.isNullOrEmpty()) {
                return@launch
            }

            // The first 10 items are taken; loadRecommendations stores at least 10, and after stop
            // the list is null.
            recommendationsState.setValue(
                HorizontalRecommendationsState(
                    visibleState,
                    if (withDelay) 300L else 0,
                    recommendations?.subList(0, 10)
                )
            )
            lastSyncTime = System.currentTimeMillis()
        }
    }

    private fun loadRecommendations() {
        scope.launch(Dispatchers.Main) {
            val result = articleInteractor.getRecommended(articleId, 0, 50)
            // Any other result is tracked as an error and nothing is emitted.
            if (result is PagingState.Loaded && result.items.size >= 10) {
                recommendations = result.items.toList()
                syncStates(true)
            } else {
                Analytics.ContentInteraction.trackRecommendScrollbackError()
            }
        }
    }
}

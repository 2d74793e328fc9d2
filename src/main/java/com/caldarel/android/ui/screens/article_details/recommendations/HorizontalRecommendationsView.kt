/*
 * A bottom strip of horizontally scrolling article previews that slides in and out. Callers pass
 * HorizontalRecommendationsState objects to render. Each call sets the items on the
 * CompositeAdapter, and an animation runs only when the requested visibility differs from the last
 * one applied. Scroll direction and showing are reported to Analytics through separate RunOnce
 * instances. Preview clicks and the close button are forwarded to listener.
 */
package com.caldarel.android.ui.screens.article_details.recommendations

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecommendationsBinding
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.model.Article
import com.caldarel.android.ui.utils.adapter.CompositeAdapter
import app.media.RunOnce

class HorizontalRecommendationsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val showActions = RunOnce()
    private val forwardScrollActions = RunOnce()
    private val backScrollActions = RunOnce()
    /**
     * Starts as Hide to match the off-screen offset set in init, so a first render asking for Hide
     * runs no animation.
     */
    private var visibleState = VisibleState.Hide
    var listener: RecommendationsListener? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Positive dx counts as a forward scroll and negative dx as a backward one. A zero dx,
            // such as a vertical-only or layout pass, tracks nothing.
            if (dx > 0) {
                forwardScrollActions.execute(ScrollForwardAnalyticsAction)
            } else if (dx < 0) {
                backScrollActions.execute(ScrollBackAnalyticsAction)
            }
        }
    }

    private class TouchInterceptListener : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.action == MotionEvent.ACTION_DOWN) {
                // On each new touch, asks the ancestors not to intercept the gesture, so a
                // horizontal swipe on the strip stays with this list instead of an enclosing
                // scrolling parent. Returning false still lets the RecyclerView handle the events
                // itself.
                rv.parent.requestDisallowInterceptTouchEvent(true)
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    private val adapter = CompositeAdapter().also {
        it.addDelegate(PreviewAdapter(::onPreviewClick))
    }

    /**
     * Items are pushed on every call, even when the visibility is unchanged. For example, two Show
     * states in a row animate once, but both update the list.
     */
    fun render(states: HorizontalRecommendationsState) {
        if(this.visibility != View.VISIBLE) {
            makeVisible()
        }
        adapter.onItemsChanged(states.recommendations)
        if (states.state != visibleState) {
            when (states.state) {
                VisibleState.Show -> animateShow(states.duration)
                VisibleState.Hide -> animateHide(states.duration)
            }
            visibleState = states.state
        }
    }

    init {
        val binding = RecommendationsBinding.inflate(LayoutInflater.from(context), this)

        binding.recommendationsList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@HorizontalRecommendationsView.adapter
            addOnScrollListener(scrollListener)
            addOnItemTouchListener(TouchInterceptListener())
        }

        binding.closeButton.setOnClickListener { listener?.onDismiss() }

        // Until the first render, the view sits shifted down by the recommendations_height
        // dimension and is INVISIBLE, so it appears already below its resting place.
        translationY = resources.getDimension(R.dimen.recommendations_height)

        this.visibility = View.INVISIBLE
    }

    private fun animateHide(duration: Long) {
        // Hides by sliding down by the measured height, not the dimension used in init, so the
        // whole laid-out strip leaves view.
        ObjectAnimator.ofFloat(this, TRANSLATION_Y, measuredHeight.toFloat())
                .setDuration(duration)
                .start()
    }

    private fun animateShow(duration: Long) {
        // The shown analytics action is handed to showActions before the slide-up animation
        // starts.
        showActions.execute(ShowAnalyticsAction)
        ObjectAnimator.ofFloat(this, TRANSLATION_Y, 0f)
                .setDuration(duration)
                .start()
    }

    private fun onPreviewClick(position: Int, article: Article) {
        listener?.onPreviewClick(position, article)
    }

    private fun makeVisible() {
        this.visibility = View.VISIBLE
    }

    interface RecommendationsListener {
        fun onPreviewClick(position: Int, article: Article)
        fun onDismiss()
    }

    /**
     * Each analytics action is a singleton function object passed to a RunOnce.execute call.
     */
    private object ScrollForwardAnalyticsAction : () -> Unit {
        override fun invoke() {
            Analytics.ContentInteraction.trackRecommendScrollbackForward()
        }
    }

    private object ScrollBackAnalyticsAction : () -> Unit {
        override fun invoke() {
            Analytics.ContentInteraction.trackRecommendScrollbackBack()
        }
    }

    private object ShowAnalyticsAction : () -> Unit {
        override fun invoke() {
            Analytics.ContentInteraction.trackRecommendScrollbackShown()
        }
    }
}

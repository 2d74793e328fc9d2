/*
 * Feed card offering the dark theme: a tap on its primary text records an analytics event and
 * clears any night-mode override. After 200 ms it notifies the listener of dismissal and switches
 * night mode on. ThemeManager is injected from the app component during construction, before the
 * click listener is bound.
 */
package com.caldarel.android.ui.widget.cta

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ItemActionBinding
import app.core.managers.ThemeManager
import com.caldarel.android.App
import com.caldarel.android.core.analytic.Analytics
import javax.inject.Inject

class DarkThemeFeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ItemActionBinding.inflate(LayoutInflater.from(context), this)
    @Inject
    lateinit var darkModeManager: ThemeManager
    private var listener: DarkThemeListener? = null

    init {
        App.appComponent.inject(this)
        bindClickListener()
    }

    fun refresh() {

    }

    private fun scheduleDismiss() {
        // The delay is posted on this view, so onDismissed runs on the main thread after the click
        // handler has returned.
        postDelayed({ onDismissed() }, 200L)
    }

    private fun onDismissed() {
        listener?.onDismiss()
        darkModeManager.setNightMode(true)
    }

    fun setDarkThemeListener(listener: DarkThemeListener) {
        this.listener = listener
    }

    private fun bindClickListener() {
        binding.primaryText.setOnClickListener {
            scheduleDismiss()
            Analytics.CtaAnalytics.trackFeedDarkThemeClick()
            darkModeManager.clearNightModeOverride()
        }
    }

    interface DarkThemeListener {
        fun onDismiss()
    }

    interface ActionCallback {
        fun onClick()
    }
}

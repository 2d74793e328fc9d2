/*
 * Wraps an article web view with two side spaces and a clickable divider, inflated from a binding
 * attached to this layout. Callers toggle the side spaces directly or through setEmbedded, show or
 * hide the divider and attach its click action. They call releaseResources when done, which hides
 * and unwires the divider before releasing the web view.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.ArticleBlockBinding
import app.media.ViewUtils

class WebContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent makes the inflated layout part of this view at construction time.
     */
    private val binding = ArticleBlockBinding.inflate(LayoutInflater.from(context), this)

    val webView: ArticleBlockWebView get() = binding.webView

    /**
     * Both side spaces are always shown or hidden together.
     */
    fun setButtonsVisible(isVisible: Boolean) = with(binding) {
        ViewUtils.setVisible(startSpace, isVisible)
        ViewUtils.setVisible(endSpace, isVisible)
    }

    fun releaseResources() = with(binding) {
        // Hides the divider and drops its listener first, so no click can reach the web view after
        // it is released.
        setActionVisible(false)
        divider.setOnClickListener(null)
        webView.release()
    }

    /**
     * Each call replaces the divider's previous listener. releaseResources removes it.
     */
    fun setClickListener(action: () -> Unit) = binding.divider.setOnClickListener { action.invoke() }

    fun setActionVisible(visible: Boolean) = ViewUtils.setVisible(binding.divider, visible)

    /**
     * Content shown inside another block's view drops the side spaces its host already has.
     */
    fun setEmbedded(embedded: Boolean) = setButtonsVisible(!embedded)

}

/*
 * Extends the Material tab layout so the selected tab's text is bold and every other tab's text is
 * normal, using typefaces from FontManager. At construction it registers itself as its own tab
 * selection listener, and each selection or unselection walks that tab's view tree to restyle
 * every TextView inside.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.caldarel.android.core.managers.FontManager
import com.google.android.material.tabs.TabLayout.Tab

open class TabLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 2132017932
) : com.google.android.material.tabs.TabLayout(context, attrs, defStyleAttr),
        com.google.android.material.tabs.TabLayout.OnTabSelectedListener {

    init {
        addOnTabSelectedListener(this)
    }

    /**
     * Recurses depth first into nested ViewGroups; a TextView is restyled and not searched
     * further, and a root that isn't a ViewGroup is left alone.
     */
    private fun applyTypefaceToTextViews(view: View, selected: Boolean) {
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                val child = view.getChildAt(index)

                if (child is TextView) {
                    child.typeface = FontManager.getTypeface(if (selected) FontManager.FontType.Bold else FontManager.FontType.Normal)
                } else {
                    applyTypefaceToTextViews(child, selected)
                }
            }
        }
    }

    /**
     * Reselection keeps the typeface set by the earlier selection.
     */
    override fun onTabReselected(tab: Tab) {
    }

    override fun onTabUnselected(tab: Tab) {
        applyTypefaceToTextViews(tab.view, false)
    }

    override fun onTabSelected(tab: Tab) {
        applyTypefaceToTextViews(tab.view, true)
    }
}

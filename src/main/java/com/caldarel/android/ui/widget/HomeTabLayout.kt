/*
 * Tab layout that gives the tab added at position 0 a trailing drawable tinted in the accent
 * color. It reports the position of every reselected tab to reselectedListener.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.theme.AppColors
import com.caldarel.android.utils.AndroidUtils
import com.google.android.material.tabs.TabLayout.Tab

class HomeTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 2132017932
) : TabLayout(context, attrs, defStyle) {

    interface ReselectedListener {
        fun onReselected(position: Int)
    }

    var reselectedListener: ReselectedListener? = null

    /**
     * Walks down through the child at index 1 of each ViewGroup until it reaches a TextView; a
     * null or non-ViewGroup child ends the search with no change.
     */
    private fun applyTabTextStyle(view: View?) {
        if (view !is ViewGroup) {
            return
        }

        val child = view.getChildAt(1)

        if (child is TextView) {
            with(child) {
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this@HomeTabLayout.context, 2131231136),
                    null
                )
                // Index 2 is the right-hand drawable set just above; the padding is 4 dp converted
                // to pixels.
                compoundDrawables[2].setTint(AppColors.accentColor())
                compoundDrawablePadding = AndroidUtils.dpToPx(4f)
            }
        } else {
            applyTabTextStyle(child)
        }
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        // Only a tab inserted at position 0 is styled.
        if (position == 0) {
            val view = tab.view
            applyTabTextStyle(view)
        }
    }

    override fun onTabReselected(tab: Tab) {
        super.onTabReselected(tab)
        reselectedListener?.onReselected(tab.position)
    }
}

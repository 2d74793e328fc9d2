package com.caldarel.android.ui.widget.bottombar

/**
 * Every bar child implements this, because BottomBarView casts its children to it.
 */
interface TabItem {
    fun setItemSelected(selected: Boolean)
}

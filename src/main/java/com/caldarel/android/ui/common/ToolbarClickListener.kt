/*
 * One callback, onNavigateClick, given the tapped view.
 */
package com.caldarel.android.ui.common

import android.view.View

/**
 * Receives taps on the toolbar of component_toolbar.
 */
interface ToolbarClickListener {
    fun onNavigateClick(view: View)
}

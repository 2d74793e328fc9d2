package com.caldarel.android.ui.common.events

/**
 * Posted when the app switches between its light and dark theme.
 */
class DarkModeChanged(val darkModeEnabled: Boolean)

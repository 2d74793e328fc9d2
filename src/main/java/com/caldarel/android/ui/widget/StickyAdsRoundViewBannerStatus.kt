/*
 * Lists four banner phases, visible only within this file.
 */
package com.caldarel.android.ui.widget

private enum class BannerStatus {
    Loading, PendingLoad, Loaded, Pause;
}

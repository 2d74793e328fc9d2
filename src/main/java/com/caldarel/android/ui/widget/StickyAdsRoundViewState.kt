/*
 * Names three display states: ads, subscribe prompt, or hidden.
 */
package com.caldarel.android.ui.widget

enum class State {
    ShowAds, ShowSubscribe, Hide
}

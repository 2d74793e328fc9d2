/*
 * The private constructor leaves EVENT as the only instance; @JvmField makes it a static field for
 * Java.
 */
package com.caldarel.android.ui.screens.articles_related

/**
 * Posted once the rate-us card has been answered, so the feed drops it; one shared instance.
 */
class RemoveRateUsItemEvent private constructor() {
    companion object {
        @JvmField
        val EVENT = RemoveRateUsItemEvent()
    }
}

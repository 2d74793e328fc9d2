/*
 * One shared, stateless event object; the private constructor allows no other instances.
 */
package com.caldarel.android.utils.events

/**
 * Posted when the user leaves a screen; one shared instance.
 */
class ScreenChangedEvent private constructor() {
    companion object {
        @JvmField
        val EVENT = ScreenChangedEvent()
    }
}

/*
 * Three plain values with no data; code switching on them must cover all three.
 */
package com.caldarel.android.ui.common

/**
 * State of a call-to-action button: ready for a tap, waiting for the action, or done.
 */
enum class ButtonState {
    ACTIVE,
    PROGRESS,
    INACTIVE
}

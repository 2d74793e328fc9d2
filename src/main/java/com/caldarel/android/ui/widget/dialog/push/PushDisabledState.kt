/*
 * Enumerates four states: system, server, both together, or none.
 */
package com.caldarel.android.ui.widget.dialog.push

enum class PushDisabledState {
    SYSTEM,
    SERVER,
    SYSTEM_AND_SERVER,
    NONE
}

/*
 * Event for keyboard visibility; toString prints it as KeyboardVisibleChanged.
 */
package app.ui.events

data class KeyboardVisibleEvent(val visible: Boolean) {
    override fun toString(): String {
        return "KeyboardVisibleChanged(visible=$visible)"
    }
}

/*
 * Event with one flag saying whether swiping is blocked or allowed.
 */
package app.ui.events

data class BlockSwipeEvent(val blocked: Boolean) {
    override fun toString(): String {
        return "BlockSwipeEvent(blocked=$blocked)"
    }
}

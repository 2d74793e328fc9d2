/*
 * Mutable holder of whether scrolling is active and whether the user is dragging.
 */
package app.ui.events

class ScrollState(isScrollActive: Boolean, isUserDragging: Boolean) {

    var scrollActive = isScrollActive
    var userDragging = isUserDragging
}

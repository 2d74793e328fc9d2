/*
 * Implementers get only an adapter position and must map it to their own item.
 */
package app.list.visibility

/**
 * Told the adapter position of the last completely visible item whenever it changes while
 * scrolling down.
 */
interface LastCompletelyVisibleListener {
    fun onLastCompletelyVisible(position: Int)
}

/*
 * Unlike the completely visible variant, an item that is only partly shown already counts here.
 */
package app.list.visibility

/**
 * Told the adapter position of the last visible item whenever it changes while scrolling down.
 */
interface LastVisibleListener {
    fun onLastVisible(position: Int)
}

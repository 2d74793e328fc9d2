/*
 * Immutable value holding one focus flag, compared by value.
 */
package app.ui.focus

data class BlockFocusChanged(val focused: Boolean)

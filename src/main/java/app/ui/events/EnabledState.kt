/*
 * Plain holder of a single enabled flag, compared by identity only.
 */
package app.ui.events

class EnabledState(val enabled: Boolean)

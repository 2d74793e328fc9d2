/*
 * Declares the single callback; what a holder does when it is called is left to each implementer.
 */
package app.holders

/**
 * A list holder that reacts when it becomes the first visible item of the article page.
 */
interface VisibilityAwareHolder {
    fun onVisible()
}

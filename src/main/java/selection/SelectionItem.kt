/*
 * Checkable item with a position; by default, reset does nothing and isChecked returns true.
 */
package selection

interface SelectionItem {
    fun reset() = Unit

    fun getPosition(): Int

    fun setChecked(checked: Boolean)

    fun isChecked(): Boolean = true
}

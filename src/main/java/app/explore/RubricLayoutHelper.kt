/*
 * Span sizes repeat every five positions. Remainder 0 takes 2 spans and the others take 1, but a
 * last item with remainder 1 or 3 takes 2.
 */
package app.explore

class RubricLayoutHelper(
    private val count: Int
) {

    fun isFullWidth(position: Int): Boolean {
        val pair = position % 5

        return pair != 0 && when (position) {
            (count -1) -> !(pair == 1 || pair == 3)
            else -> true
        }
    }

    fun getSpanSize(position: Int): Int {
        return if (isFullWidth(position)) 1 else 2
    }
}

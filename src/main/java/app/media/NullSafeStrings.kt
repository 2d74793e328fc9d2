/*
 * Compares nullable strings: two nulls match, one null never matches, and two blank strings always
 * match.
 */
package app.media

object NullSafeStrings {

    fun areEqualOrBothNull(first: String?, second: String?): Boolean {
        return when {
            first == null || second == null -> first == null && second == null
            else -> if (first.isBlank() && second.isBlank()) true else first.contentEquals(second)
        }
    }
}

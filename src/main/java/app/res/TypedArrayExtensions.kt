/*
 * Reads a resource id from a styled-attribute array and throws IllegalArgumentException when the
 * index holds no value, instead of returning a default.
 */
package app.res

import android.content.res.TypedArray

@Throws(IllegalArgumentException::class)
private fun TypedArray.assertHasValue(index: Int) {
    if (!hasValue(index)) {
        throw IllegalArgumentException("Attribute not defined in set.")
    }
}

@Throws(IllegalArgumentException::class)
fun TypedArray.getResourceIdOrThrow(index: Int): Int {
    assertHasValue(index)

    return getResourceId(index, 0)
}

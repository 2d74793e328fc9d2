/*
 * Guesses whether an okio Buffer holds text by looking at its first bytes.
 */
package text

import okio.Buffer
import java.io.EOFException

/**
 * Check if current buffer seems to be a text
 */
fun Buffer.isProbablyText(): Boolean {
    return try {
        val prefix = Buffer()
        // Copies at most 64 bytes without consuming the buffer, e.g. 64 of 1000.
        val byteCount = size.coerceAtMost(64)
        copyTo(prefix, 0, byteCount)

        // Checks at most 16 code points; tabs and newlines pass as whitespace, while other control
        // characters such as NUL return false.
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codepoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codepoint) && !Character.isWhitespace(codepoint)) {
                return false
            }
        }
        true
    } catch (e: EOFException) {
        false
    }
}

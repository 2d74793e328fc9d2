/*
 * Kinds of push image load failure, each paired with a readable label.
 */
package com.caldarel.android.notification

enum class PushImageLoadError(val label: String) {
    INTERNET_CONNECTION("connection error"),
    TIMEOUT("Timeout error"),
    IO("IO error"),
    URL("Incorrect url"),
    EMPTY_URL("Empty url")
}

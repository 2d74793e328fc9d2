package com.caldarel.android.core.model

data class TempMessage(
    var id: Long,
    val text: String?,
    val image: String?
) {
    /**
     * Null text becomes an empty string; image stays the image (the draft keeps its URI).
     */
    fun castToComment() =
        Comment(
            text = text ?: "",
            image = image
        )
}

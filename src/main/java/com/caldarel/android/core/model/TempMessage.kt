package com.caldarel.android.core.model

data class TempMessage(
    var id: Long,
    val text: String?,
    val image: String?
) {
    /**
     * Null text becomes an empty string; image becomes tempImage.
     */
    fun castToComment() =
        Comment(
            text = text ?: "",
            tempImage = image
        )
}

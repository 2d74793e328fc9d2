package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class Copyright (
    @SerializedName("authors")
    val authors: CopyrightAuthors
)

/**
 * Adds the other's authors only when another, its authors and their items are all non-null and the
 * items are not empty. It returns this receiver.
 */
fun Copyright.mergeWith(another: Copyright?): Copyright {
    another?.authors?.items
            ?.run {
                takeUnless(Collection<CopyrightAuthor>::isEmpty)
            }?.apply {
                authors.items += this
            }
    return this
}

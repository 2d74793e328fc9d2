package com.caldarel.android.core.model

/**
 * Appends another's authors to this object in place and returns it; null or empty adds nothing.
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

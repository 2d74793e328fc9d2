/*
 * Supplies fixed orders of share targets for a share row. Each function builds a new ordered set
 * on every call, so callers may change what they get back without affecting later calls.
 */
package com.caldarel.android.ui.widget

object ShareTypeSets {

    /**
     * linkedSetOf keeps insertion order, so iteration runs from Facebook to Copylink.
     */
    fun defaultShareTypes(): Set<ShareType> = linkedSetOf(
        ShareType.Facebook,
        ShareType.WhatsApp,
        ShareType.Twitter,
        ShareType.Pinterest,
        ShareType.Telegram,
        ShareType.Copylink
    )

    /**
     * This is defaultShareTypes in reverse order.
     */
    fun reversedShareTypes(): Set<ShareType> = linkedSetOf(
        ShareType.Copylink,
        ShareType.Telegram,
        ShareType.Pinterest,
        ShareType.Twitter,
        ShareType.WhatsApp,
        ShareType.Facebook
    )

    /**
     * Same six types in the same order as defaultShareTypes.
     */
    fun alternateShareTypes(): Set<ShareType> = linkedSetOf(
        ShareType.Facebook,
        ShareType.WhatsApp,
        ShareType.Twitter,
        ShareType.Pinterest,
        ShareType.Telegram,
        ShareType.Copylink
    )

    /**
     * Same six types in the same order as defaultShareTypes.
     */
    fun fallbackShareTypes(): Set<ShareType> = linkedSetOf(
        ShareType.Facebook,
        ShareType.WhatsApp,
        ShareType.Twitter,
        ShareType.Pinterest,
        ShareType.Telegram,
        ShareType.Copylink
    )
}

/*
 * Pairs each push kind with a fixed notification id. fromString matches kind names ignoring case,
 * so "ARTICLEV2" gives ArticleV2 and "video" gives null.
 */
package com.caldarel.android.notification

/**
 * The kinds of push message. [uniqueId] is the notification id a push of the kind is posted under
 * (article pushes of both kinds post under Article's). The ordinal is stored in push intents, so
 * new kinds go last.
 */
enum class PushType(val uniqueId: Int) {
    Article(1),
    Comment(2),
    Notifications(3),
    Reply(4),
    ArticleV2(5);

    companion object {
        /**
         * The kind named by a push's "type" value, in any letter case, or null for an unknown one.
         */
        fun fromString(value: String): PushType? = values().firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}

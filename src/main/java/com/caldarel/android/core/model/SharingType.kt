/*
 * Eight share targets, counting a plain link as one.
 */
package com.caldarel.android.core.model

/**
 * The share targets an article or quiz has links for.
 */
enum class SharingType {
    Link,
    Facebook,
    Vk,
    Twitter,
    WhatsApp,
    Telegram,
    Pinterest,
    Odnoklassniki
}

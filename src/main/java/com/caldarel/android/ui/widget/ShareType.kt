/*
 * Eight share targets: seven named services and Copylink.
 */
package com.caldarel.android.ui.widget

/**
 * A share button a share bar can show.
 */
enum class ShareType {
    Facebook,
    WhatsApp,
    Twitter,
    Pinterest,
    Telegram,
    Vkontakte,
    Odnoklassniki,
    Copylink
}

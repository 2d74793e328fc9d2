/*
 * A plain enum of screen names. Since the trackers get the name, renaming a constant changes what
 * is reported.
 */
package com.caldarel.android.ui.common

/**
 * Screens reported to the screen trackers, by name.
 */
enum class Screen {
    MAIN,
    FEATURED,
    ARTICLE,
    COMMENTS,
    NOT_FOUND,
    WEB_VIDEO,
    SUBSCRIBE,
    UNSUBSCRIBE,
    PP,
    TOS,
    COOKIES,
    COPYRIGHT,
    AUTH_GOOGLE,
    AUTH_VK,
    ACTIVATE_EMAIL,
    PROFILE_AUTH,
    PROFILE_CREATE,
    PROFILE_EDIT,
    PROFILE_SETTINGS,
    PROFILE_BLOCK_LIST,
    PROFILE_NOTIFICATION_SETTINGS,
    PROFILE_PASSWORD_RESET,
    DIALOG_DELETE_PROFILE,
    DIALOG_UNSUPPORTED
}

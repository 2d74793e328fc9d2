/*
 * Two yes/no facts become one value: both failing gives BLOCKED_UNSUBSCRIBE, and both passing
 * gives ACTIVE.
 */
package com.caldarel.android.core.managers.push

/**
 * The state of article pushes: whether the system lets the app post notifications (BLOCKED when
 * not) and whether the user is subscribed to articles (UNSUBSCRIBE when not). UNKNOW until both
 * are known.
 */
enum class ArticlePushState {
    UNKNOW,
    ACTIVE,
    BLOCKED,
    UNSUBSCRIBE,
    BLOCKED_UNSUBSCRIBE
}

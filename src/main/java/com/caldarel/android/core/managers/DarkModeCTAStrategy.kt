/*
 * Seven prompt variants: five test variants, three on the feed and two on the article, plus the
 * two that show nothing.
 */
package com.caldarel.android.core.managers

/**
 * Which dark mode prompt the user gets, and where (remote config `dark_mode_cta_strategy_2`).
 * DEFAULT and CONTROL_GROUP get none.
 */
enum class DarkModeCTAStrategy {
    DARK_MODE_DEFAULT,
    DARK_MODE_CONTROL_GROUP,
    DARK_MODE_ON_AB_FEED_V1,
    DARK_MODE_ON_AB_FEED_V2,
    DARK_MODE_ON_AB_FEED_V3,
    DARK_MODE_ON_AB_ARTICLE_V1,
    DARK_MODE_ON_AB_ARTICLE_V2
}

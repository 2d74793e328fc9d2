/*
 * Names the two article layouts: a plain article or a game.
 */
package com.caldarel.android.core.model

enum class ArticleTemplate {
    Article,
    Game
}

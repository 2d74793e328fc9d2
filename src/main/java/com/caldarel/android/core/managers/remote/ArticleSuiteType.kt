/*
 * Names the article list designs under test and maps each to its colour type through a shared
 * configs table.
 */
package com.caldarel.android.core.managers.remote

import com.caldarel.android.ui.screens.articles_related.ColorType
import com.caldarel.android.ui.widget.article.ArticleViewType

/**
 * The article list design under test (remote config `new_article_suite_type`); the preview layout
 * and colours of each are in ArticleSuiteTypeKt.configs.
 */
enum class ArticleSuiteType {
    DEFAULT,
    CONTROL_GROUP,
    VAR1,
    VAR2,
    VAR3,
    VAR4,
    VAR5;

    class Config(val viewType: ArticleViewType, val colorType: ColorType)

    /**
     * Looks this constant up in the configs map; every constant needs an entry, or the cast of the
     * missing value throws.
     */
    fun toColorType(): ColorType = (ArticleSuiteTypeKt.getConfigs()[this] as Config).colorType
}

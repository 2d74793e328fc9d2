/*
 * Maps each listed ArticleSuiteType to the article view type and color scheme used to draw it. The
 * map is built once, when the class loads.
 */
package com.caldarel.android.core.managers.remote;

import com.caldarel.android.ui.screens.articles_related.ColorType;
import com.caldarel.android.ui.widget.article.ArticleViewType;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ArticleSuiteTypeKt {
    /**
     * DEFAULT and CONTROL_GROUP share the same Default/Light setup. A constant not listed here
     * yields null from get.
     */
    private static final Map<ArticleSuiteType, ArticleSuiteType.Config> configs;

    static {
        configs = MapsKt.mapOf(TuplesKt.to(ArticleSuiteType.DEFAULT, new ArticleSuiteType.Config(ArticleViewType.Default, ColorType.Light)),
                TuplesKt.to(ArticleSuiteType.CONTROL_GROUP, new ArticleSuiteType.Config(ArticleViewType.Default, ColorType.Light)),
                TuplesKt.to(ArticleSuiteType.VAR1, new ArticleSuiteType.Config(ArticleViewType.ImageTitle, ColorType.Light)),
                TuplesKt.to(ArticleSuiteType.VAR2, new ArticleSuiteType.Config(ArticleViewType.ImageBarTitle, ColorType.Dark)),
                TuplesKt.to(ArticleSuiteType.VAR3, new ArticleSuiteType.Config(ArticleViewType.TitleImageBar, ColorType.Dark)),
                TuplesKt.to(ArticleSuiteType.VAR4, new ArticleSuiteType.Config(ArticleViewType.ImageTitleBar, ColorType.Light)),
                TuplesKt.to(ArticleSuiteType.VAR5, new ArticleSuiteType.Config(ArticleViewType.TitleImage, ColorType.Dark)));
    }

    /**
     * Declared as a raw Map, so callers cast keys and values themselves.
     */
    public static final Map getConfigs() {
        return configs;
    }
}

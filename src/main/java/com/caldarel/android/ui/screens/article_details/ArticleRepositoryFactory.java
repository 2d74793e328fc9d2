/*
 * Supplies ArticleCssProvider objects built from an ArticleReadStorage and a ThemeManager. get()
 * reads both providers once per call and returns a new object through newInstance.
 */
package com.caldarel.android.ui.screens.article_details;

import dagger.internal.Factory;

import app.core.managers.ThemeManager;
import app.storage.ArticleReadStorage;

import javax.inject.Provider;

public final class ArticleRepositoryFactory implements Factory<ArticleCssProvider> {
    private final Provider<ArticleReadStorage> sourceProvider;
    private final Provider<ThemeManager> settingsProvider;

    public ArticleRepositoryFactory(Provider<ArticleReadStorage> sourceProvider, Provider<ThemeManager> settingsProvider) {
        this.sourceProvider = sourceProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ArticleRepositoryFactory create(Provider<ArticleReadStorage> sourceProvider, Provider<ThemeManager> settingsProvider) {
        return new ArticleRepositoryFactory(sourceProvider, settingsProvider);
    }

    public static ArticleCssProvider newInstance(ArticleReadStorage articleReadStorage, ThemeManager themeManager) {
        return new ArticleCssProvider(articleReadStorage, themeManager);
    }

    @Override
    public ArticleCssProvider get() {
        // The ArticleReadStorage comes from sourceProvider and the ThemeManager from
        // settingsProvider, matching the constructor's argument order. Nothing is cached between
        // calls.
        return newInstance(sourceProvider.get(), settingsProvider.get());
    }
}

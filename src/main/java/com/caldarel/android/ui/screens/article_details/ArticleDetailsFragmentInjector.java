/*
 * Assigns two fields on an ArticleDetailsView: a ThemeManager into viewModelFactory2 and a
 * ProgressManager into fullscreenManager2. Only the static methods do this work; the inherited
 * injectMembers throws UnsupportedOperationException if called.
 */
package com.caldarel.android.ui.screens.article_details;

import dagger.MembersInjector;

import app.core.managers.ThemeManager;
import app.media.ProgressManager;

public final class ArticleDetailsFragmentInjector implements MembersInjector<ArticleDetailsView>{
    public ArticleDetailsFragmentInjector() { }

    // Members are injected through the static methods below.
    @Override
    public void injectMembers(ArticleDetailsView instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectViewModelFactory2(ArticleDetailsView instance, ThemeManager viewModelFactory2) {
        instance.viewModelFactory2 = viewModelFactory2;
    }

    public static void injectFullscreenManager2(ArticleDetailsView instance, ProgressManager fullscreenManager2) {
        instance.fullscreenManager2 = fullscreenManager2;
    }
}

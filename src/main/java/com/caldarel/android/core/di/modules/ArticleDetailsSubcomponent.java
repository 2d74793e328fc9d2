/*
 * Gives dagger.android a per-fragment injector for ArticleDetailsFragment; it has no modules, so
 * its bindings resolve from the parent component.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.article_details.ArticleDetailsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ArticleDetailsSubcomponent extends AndroidInjector<ArticleDetailsFragment> {

    /**
     * create binds the given fragment instance into this subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ArticleDetailsFragment> {
        @Override
        ArticleDetailsSubcomponent create(@BindsInstance ArticleDetailsFragment instance);
    }
}

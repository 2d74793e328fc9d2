/*
 * Builds a dagger.android injector for ArticlesDetailsPagerFragment. It has no modules of its own,
 * so the parent component supplies its bindings.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.article_details.pager.ArticlesDetailsPagerFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ArticlesPagerSubcomponent extends AndroidInjector<ArticlesDetailsPagerFragment> {

    /**
     * The pager fragment passed to create becomes injectable within this subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ArticlesDetailsPagerFragment> {
        @Override
        ArticlesPagerSubcomponent create(@BindsInstance ArticlesDetailsPagerFragment instance);
    }
}

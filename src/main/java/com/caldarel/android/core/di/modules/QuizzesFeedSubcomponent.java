/*
 * Gives dagger.android an injector for QuizzesFeedFragment; without modules of its own, it
 * resolves each binding from the parent component.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.quizzes.view.screen.feed.QuizzesFeedFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface QuizzesFeedSubcomponent extends AndroidInjector<QuizzesFeedFragment> {

    /**
     * The fragment passed to create becomes injectable here.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QuizzesFeedFragment> {
        @Override
        QuizzesFeedSubcomponent create(@BindsInstance QuizzesFeedFragment instance);
    }
}

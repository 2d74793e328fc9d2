/*
 * Per-instance injector for QuizFragment, drawing all of its bindings from the enclosing component
 * because it lists no modules.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.quizzes.view.screen.quiz.QuizFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface QuizSubcomponent extends AndroidInjector<QuizFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QuizFragment> {
        @Override
        QuizSubcomponent create(@BindsInstance QuizFragment instance);
    }
}

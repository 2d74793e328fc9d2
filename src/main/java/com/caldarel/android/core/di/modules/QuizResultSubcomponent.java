/*
 * Builds the injector for QuizResultFragment; it declares no modules, so it resolves every
 * dependency through its parent component.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.quizzes.view.screen.result.QuizResultFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface QuizResultSubcomponent extends AndroidInjector<QuizResultFragment> {

    /**
     * create binds the fragment instance into this subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QuizResultFragment> {
        @Override
        QuizResultSubcomponent create(@BindsInstance QuizResultFragment instance);
    }
}

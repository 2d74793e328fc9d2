/*
 * Per-fragment injector for CommentsListFragment; it lists no modules, so it resolves each binding
 * through its parent component.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.comment.list.CommentsListFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CommentsListSubcomponent extends AndroidInjector<CommentsListFragment> {

    /**
     * The fragment given to create becomes injectable here.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommentsListFragment> {
        @Override
        CommentsListSubcomponent create(@BindsInstance CommentsListFragment instance);
    }
}

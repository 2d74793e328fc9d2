/*
 * Provides the per-instance injector for VideoWebPlayerFragment; since it lists no modules, every
 * dependency it injects comes from the parent component.
 */
package com.caldarel.android.core.di.modules;

import app.videoplayer.VideoWebPlayerFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ArticleListSubcomponent extends AndroidInjector<VideoWebPlayerFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoWebPlayerFragment> {
        @Override
        ArticleListSubcomponent create(@BindsInstance VideoWebPlayerFragment instance);
    }
}

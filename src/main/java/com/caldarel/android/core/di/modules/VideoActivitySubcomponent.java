/*
 * Declares the Dagger subcomponent that injects a VideoActivity, with SpareModule's bindings added
 * to what the parent graph offers.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.video.VideoActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SpareModule.class)
public interface VideoActivitySubcomponent extends AndroidInjector<VideoActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoActivity> {
        @Override
        VideoActivitySubcomponent create(@BindsInstance VideoActivity instance);
    }
}

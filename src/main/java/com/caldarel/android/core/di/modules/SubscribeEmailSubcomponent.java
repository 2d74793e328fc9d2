/*
 * Supplies the injector for SubscribeEmailFragment; with no modules of its own, it takes all of
 * its bindings from the enclosing component.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.subscribe.SubscribeEmailFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SubscribeEmailSubcomponent extends AndroidInjector<SubscribeEmailFragment> {

    /**
     * create binds the given fragment into this subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubscribeEmailFragment> {
        @Override
        SubscribeEmailSubcomponent create(@BindsInstance SubscribeEmailFragment instance);
    }
}

/*
 * Supplies the injector for BlockedListFragment; with no modules declared, all its dependencies
 * come from the enclosing component.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.blacklist.BlockedListFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BlockedListSubcomponent extends AndroidInjector<BlockedListFragment> {
    /**
     * create binds the fragment instance into this subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BlockedListFragment> {
        @Override
        BlockedListSubcomponent create(@BindsInstance BlockedListFragment instance);
    }
}

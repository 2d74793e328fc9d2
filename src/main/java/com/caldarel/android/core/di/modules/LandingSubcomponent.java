/*
 * Declares the Dagger subcomponent that injects a LandingFragment, created once per fragment
 * through its nested factory.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.ui.screens.landing.LandingFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LandingSubcomponent extends AndroidInjector<LandingFragment> {
  /**
   * Binding the passed instance lets entries in this graph depend on that exact fragment.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LandingFragment> {
    @Override
    LandingSubcomponent create(
        @BindsInstance LandingFragment instance);
  }
}

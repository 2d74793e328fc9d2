/*
 * Sets the RemoteConfigManager taken from a provider into the viewModelFactory4 field of a
 * RubricFragment.
 */
package app.rubric;

import com.caldarel.android.ui.screens.explore.rubric.RubricFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.core.managers.RemoteConfigManager;

public final class RubricFragmentMembersInjector implements MembersInjector<RubricFragment> {
  private final Provider<RemoteConfigManager> viewModelFactoryProvider;

  public RubricFragmentMembersInjector(Provider<RemoteConfigManager> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(RubricFragment instance) {
    // Each injection makes a fresh get() call, so whether fragments share one manager depends on
    // how the provider is scoped.
    injectRubricDependency(instance, viewModelFactoryProvider.get());
  }
  public static void injectRubricDependency(RubricFragment instance,
                                            RemoteConfigManager viewModelFactory) {
    instance.viewModelFactory4 = viewModelFactory;
  }
}

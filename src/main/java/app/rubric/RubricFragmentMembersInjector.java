package app.rubric;

import com.caldarel.android.ui.screens.explore.rubric.RubricFragment;

import dagger.MembersInjector;

import app.core.managers.RemoteConfigManager;

public final class RubricFragmentMembersInjector implements MembersInjector<RubricFragment> {
  /**
   * Assigns the RemoteConfigManager to the fragment's viewModelFactory4 field with no null check.
   */
  public static void injectRubricDependency(RubricFragment instance,
                                            RemoteConfigManager viewModelFactory) {
    instance.viewModelFactory4 = viewModelFactory;
  }
}

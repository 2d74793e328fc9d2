package app.explore;

import com.caldarel.android.ui.screens.explore.list.ExploreFragment;

import app.core.managers.RemoteConfigManager;
import dagger.MembersInjector;

public final class ExploreFragmentMembersInjector implements MembersInjector<ExploreFragment> {
    /**
     * Assigns the field directly, so viewModelFactory3 must be visible here and accept a
     * RemoteConfigManager.
     */
    public static void injectFragmentDependency(ExploreFragment fragment, RemoteConfigManager manager) {
        fragment.viewModelFactory3 = manager;
    }
}

/*
 * Fills the viewModelFactory3 field of ExploreFragment with a RemoteConfigManager; injectMembers
 * fetches one from the provider on each call and delegates to the static setter, which is public,
 * so it can be used without a provider.
 */
package app.explore;

import com.caldarel.android.ui.screens.explore.list.ExploreFragment;

import app.core.managers.RemoteConfigManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExploreFragmentMembersInjector implements MembersInjector<ExploreFragment> {
    private final Provider<RemoteConfigManager> managerProvider;

    public ExploreFragmentMembersInjector(Provider<RemoteConfigManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public void injectMembers(ExploreFragment instance) {
        injectFragmentDependency(instance, managerProvider.get());
    }

    public static void injectFragmentDependency(ExploreFragment fragment, RemoteConfigManager manager) {
        fragment.viewModelFactory3 = manager;
    }
}

/*
 * Creates AdsViewModel instances for the dependency graph: get() constructs a bare view model with
 * newInstance and then fills its AppExecutors and UserStorage fields through
 * BaseViewModelMembersInjector. Both providers are queried on every get(), so each view model
 * receives whatever instances those providers hand out at that moment.
 */
package ads;

import app.core.AppExecutors;
import app.injection.BaseViewModelMembersInjector;
import app.storage2.UserStorage;

import dagger.internal.Factory;

public final class AdsFragmentFactory implements Factory<AdsViewModel> {
    private final javax.inject.Provider<AppExecutors> appProvider;
    private final javax.inject.Provider<UserStorage> repoProvider;

    public AdsFragmentFactory(javax.inject.Provider<AppExecutors> appProvider, javax.inject.Provider<UserStorage> repoProvider) {
        this.appProvider = appProvider;
        this.repoProvider = repoProvider;
    }

    @Override
    public AdsViewModel get() {
        // Injection happens after construction, so the injected values cannot be seen inside the
        // AdsViewModel constructor.
        AdsViewModel instance = newInstance();
        BaseViewModelMembersInjector.injectAppExecutors(instance, this.appProvider.get());
        BaseViewModelMembersInjector.injectUserStorage(instance, this.repoProvider.get());
        return instance;
    }

    public static AdsFragmentFactory create(javax.inject.Provider<AppExecutors> appProvider, javax.inject.Provider<UserStorage> repoProvider) {
        return new AdsFragmentFactory(appProvider, repoProvider);
    }

    public static AdsViewModel newInstance() {
        return new AdsViewModel();
    }
}

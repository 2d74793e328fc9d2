/*
 * Builds a fully populated EventBus for Dagger. get creates an empty instance through the
 * no-argument newInstance, then fills its seven fields one at a time through the static setters on
 * FragmentMembersInjector, pulling each value from its own provider at that moment. The factory
 * holds only the providers, and create and the constructor take them in the same order.
 */
package members;

import app.api.ApiService;
import app.core.AppExecutors;
import app.data.dao.ArticleDao;
import app.data.dao.FavoriteDao;
import com.caldarel.android.core.interceptor.SettingsInteractor;
import app.storage2.UserStorage;

import com.caldarel.android.core.interceptor.RequestInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentFactory implements Factory<EventBus> {
    /**
     * Each provider feeds the EventBus field of the same name through the matching inject method;
     * for example, analyticsProvider supplies an ArticleDao to instance.analytics.
     */
    private final Provider<ArticleDao> analyticsProvider;
    private final Provider<AppExecutors> routerProvider;
    private final Provider<ApiService> trackerProvider;
    private final Provider<SettingsInteractor> settingsProvider;
    private final Provider<FavoriteDao> sessionProvider;
    private final Provider<RequestInterceptor> interceptorProvider;
    private final Provider<UserStorage> configProvider;

    public FragmentFactory(Provider<ArticleDao> analyticsProvider, Provider<AppExecutors> routerProvider, Provider<ApiService> trackerProvider, Provider<SettingsInteractor> settingsProvider, Provider<FavoriteDao> sessionProvider, Provider<RequestInterceptor> interceptorProvider, Provider<UserStorage> configProvider) {
        this.analyticsProvider = analyticsProvider;
        this.routerProvider = routerProvider;
        this.trackerProvider = trackerProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.interceptorProvider = interceptorProvider;
        this.configProvider = configProvider;
    }

    @Override
    public EventBus get() {
        // The instance exists before any dependency is fetched, so a provider that throws abandons
        // a partly filled object that is never returned.
        EventBus instance = newInstance();
        FragmentMembersInjector.injectAnalytics(instance, analyticsProvider.get());
        FragmentMembersInjector.injectRouter(instance, routerProvider.get());
        FragmentMembersInjector.injectTracker(instance, trackerProvider.get());
        FragmentMembersInjector.injectSettings(instance, settingsProvider.get());
        FragmentMembersInjector.injectSession(instance, sessionProvider.get());
        FragmentMembersInjector.injectInterceptor(instance, interceptorProvider.get());
        FragmentMembersInjector.injectConfig(instance, configProvider.get());
        return instance;
    }

    public static FragmentFactory create(Provider<ArticleDao> analyticsProvider, Provider<AppExecutors> routerProvider, Provider<ApiService> trackerProvider, Provider<SettingsInteractor> settingsProvider, Provider<FavoriteDao> sessionProvider, Provider<RequestInterceptor> interceptorProvider, Provider<UserStorage> configProvider) {
        return new FragmentFactory(analyticsProvider, routerProvider, trackerProvider, settingsProvider, sessionProvider, interceptorProvider, configProvider);
    }

    /**
     * Only the no-argument constructor runs here, so a caller using this directly gets an EventBus
     * with none of the seven fields injected.
     */
    public static EventBus newInstance() {
        return new EventBus();
    }
}

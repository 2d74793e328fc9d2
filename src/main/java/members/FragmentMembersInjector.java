/*
 * Fills the dependency fields of an EventBus that already exists. injectMembers fetches one value
 * from each of seven providers and hands it to a static setter that writes the field directly, so
 * EventBus must expose those fields to this package. FragmentFactory calls the same static setters
 * after constructing an instance, so both paths write the same fields.
 */
package members;

import app.api.ApiService;
import app.core.AppExecutors;
import app.data.dao.ArticleDao;
import app.data.dao.FavoriteDao;
import com.caldarel.android.core.interceptor.SettingsInteractor;
import app.storage2.UserStorage;

import com.caldarel.android.core.interceptor.RequestInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMembersInjector implements MembersInjector<EventBus> {

    private final Provider<ApiService> trackerProvider;
    private final Provider<AppExecutors> routerProvider;
    private final Provider<ArticleDao> analyticsProvider;
    private final Provider<RequestInterceptor> interceptorProvider;
    private final Provider<FavoriteDao> sessionProvider;
    private final Provider<SettingsInteractor> settingsProvider;
    private final Provider<UserStorage> configProvider;

    /**
     * The parameter order here is tracker, router, analytics, interceptor, session, settings,
     * config, which differs from FragmentFactory's order. All seven types are distinct, so a
     * caller that mixes up the order fails to compile.
     */
    public FragmentMembersInjector(Provider<ApiService> trackerProvider,
            Provider<AppExecutors> routerProvider, Provider<ArticleDao> analyticsProvider,
            Provider<RequestInterceptor> interceptorProvider, Provider<FavoriteDao> sessionProvider,
            Provider<SettingsInteractor> settingsProvider, Provider<UserStorage> configProvider) {
        this.trackerProvider = trackerProvider;
        this.routerProvider = routerProvider;
        this.analyticsProvider = analyticsProvider;
        this.interceptorProvider = interceptorProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
    }

    @Override
    public void injectMembers(EventBus instance) {
        // Providers are read in declaration order, once per injection, so each injectMembers call
        // asks every provider again.
        injectTracker(instance, trackerProvider.get());
        injectRouter(instance, routerProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectInterceptor(instance, interceptorProvider.get());
        injectSession(instance, sessionProvider.get());
        injectSettings(instance, settingsProvider.get());
        injectConfig(instance, configProvider.get());
    }

    /**
     * Plain assignment with no null check, so passing null sets the field to null.
     */
    public static void injectTracker(EventBus instance, ApiService tracker) {
        instance.tracker = tracker;
    }

    public static void injectRouter(EventBus instance, AppExecutors router) {
        instance.router = router;
    }


    public static void injectAnalytics(EventBus instance, ArticleDao analytics) {
        instance.analytics = analytics;
    }


    public static void injectInterceptor(EventBus instance, RequestInterceptor interceptor) {
        instance.interceptor = interceptor;
    }


    public static void injectSession(EventBus instance, FavoriteDao session) {
        instance.session = session;
    }

    public static void injectSettings(EventBus instance, SettingsInteractor settings) {
        instance.settings = settings;
    }

    public static void injectConfig(EventBus instance, UserStorage config) {
        instance.config = config;
    }


}

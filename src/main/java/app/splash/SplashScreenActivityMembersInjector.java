/*
 * Assigns lazy handles for UserStorage and AppStorage to SplashScreenActivity, so neither storage
 * is obtained from the graph until the activity first calls get() on its handle. After that first
 * call, the handle returns the same instance.
 */
package app.splash;

import com.caldarel.android.ui.screens.splash.SplashScreenActivity;

import app.storage2.AppStorage;
import app.storage2.UserStorage;

import dagger.Lazy;
import dagger.MembersInjector;

public final class SplashScreenActivityMembersInjector implements MembersInjector<SplashScreenActivity> {
    public static void injectRepositoryLazy(SplashScreenActivity activity, Lazy<UserStorage> lazy) {
        activity.userStorage = lazy;
    }

    public static void injectAdsLazy(SplashScreenActivity activity, Lazy<AppStorage> lazy) {
        activity.appSettings = lazy;
    }
}

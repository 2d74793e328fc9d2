/*
 * Dagger factory that builds a new ThemeManager on each get() call, resolving its three providers
 * at that moment and passing the results in order to newInstance.
 */
package app.core.managers;

import app.storage2.AppStorage;
import com.caldarel.android.core.managers.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenManagerFactory implements Factory<ThemeManager> {
  private final Provider<AppStorage> preferencesProvider;

  private final Provider<SessionManager> sessionProvider;

  /**
   * Supplies the RemoteConfigManager that becomes the third ThemeManager constructor argument.
   */
  private final Provider<RemoteConfigManager> gsonProvider;

  public TokenManagerFactory(Provider<AppStorage> preferencesProvider,
      Provider<SessionManager> sessionProvider, Provider<RemoteConfigManager> gsonProvider) {
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ThemeManager get() {
    // The providers are read here rather than in the constructor, so each call fetches its
    // dependencies afresh and their scoping decides whether the instances are shared.
    return newInstance(preferencesProvider.get(), sessionProvider.get(), gsonProvider.get());
  }

  public static TokenManagerFactory create(Provider<AppStorage> preferencesProvider,
      Provider<SessionManager> sessionProvider, Provider<RemoteConfigManager> gsonProvider) {
    return new TokenManagerFactory(preferencesProvider, sessionProvider, gsonProvider);
  }

  /**
   * Builds the ThemeManager directly from dependencies that are already resolved, with no Provider
   * lookup.
   */
  public static ThemeManager newInstance(AppStorage settingsStorage, SessionManager sessionManager,
      RemoteConfigManager remoteConfigManager) {
    return new ThemeManager(settingsStorage, sessionManager, remoteConfigManager);
  }
}

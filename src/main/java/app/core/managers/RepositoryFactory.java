/*
 * Builds a TokenRefresher from a UserStorage and an ApiService provider, a new refresher on every
 * get() call.
 */
package app.core.managers;

import app.api.ApiService;
import app.storage2.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<TokenRefresher> {
  private final Provider<ApiService> providerA;

  private final Provider<UserStorage> providerB;

  public RepositoryFactory(Provider<ApiService> providerA, Provider<UserStorage> providerB) {
    this.providerA = providerA;
    this.providerB = providerB;
  }

  @Override
  public TokenRefresher get() {
    // providerA is handed on unresolved, so this factory never calls get() on it and leaves
    // obtaining the ApiService to TokenRefresher; only UserStorage is resolved here.
    return newInstance(providerA, providerB.get());
  }

  public static RepositoryFactory create(Provider<ApiService> providerA, Provider<UserStorage> providerB) {
    return new RepositoryFactory(providerA, providerB);
  }

  public static TokenRefresher newInstance(Provider<ApiService> providerA, UserStorage userStorage) {
    return new TokenRefresher(providerA, userStorage);
  }
}

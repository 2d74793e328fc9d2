/*
 * Creates a RemoteConfigManager around the Gson its provider returns; get() resolves the provider
 * on every call and always constructs a fresh manager through newInstance.
 */
package app.core.managers;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GsonWrapperFactory implements Factory<RemoteConfigManager> {
  private final Provider<Gson> gsonProvider;

  public GsonWrapperFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RemoteConfigManager get() {
    return newInstance(gsonProvider.get());
  }

  public static GsonWrapperFactory create(Provider<Gson> gsonProvider) {
    return new GsonWrapperFactory(gsonProvider);
  }

  public static RemoteConfigManager newInstance(Gson gson) {
    return new RemoteConfigManager(gson);
  }
}

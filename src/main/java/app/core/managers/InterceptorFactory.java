package app.core.managers;

import com.caldarel.android.core.interceptor.SettingsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterceptorFactory implements Factory<AwardsCache> {
  private final Provider<SettingsInteractor> interceptorProvider;

  public InterceptorFactory(Provider<SettingsInteractor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public AwardsCache get() {
    return newInstance(interceptorProvider.get());
  }

  public static InterceptorFactory create(Provider<SettingsInteractor> interceptorProvider) {
    return new InterceptorFactory(interceptorProvider);
  }

  public static AwardsCache newInstance(SettingsInteractor settingsInteractor) {
    return new AwardsCache(settingsInteractor);
  }
}

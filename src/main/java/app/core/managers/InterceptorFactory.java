/*
 * Provides an AwardsManager built from a SettingsInteractor; get() resolves interceptorProvider on
 * each call and always returns a new manager, while create and newInstance build the factory or
 * the manager without going through get().
 */
package app.core.managers;

import com.caldarel.android.core.interceptor.SettingsInteractor;
import com.caldarel.android.core.managers.AwardsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterceptorFactory implements Factory<AwardsManager> {
  private final Provider<SettingsInteractor> interceptorProvider;

  public InterceptorFactory(Provider<SettingsInteractor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public AwardsManager get() {
    return newInstance(interceptorProvider.get());
  }

  public static InterceptorFactory create(Provider<SettingsInteractor> interceptorProvider) {
    return new InterceptorFactory(interceptorProvider);
  }

  public static AwardsManager newInstance(SettingsInteractor settingsInteractor) {
    return new AwardsManager(settingsInteractor);
  }
}

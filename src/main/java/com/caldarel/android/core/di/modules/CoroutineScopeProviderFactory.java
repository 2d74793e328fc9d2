package com.caldarel.android.core.di.modules;

import com.caldarel.android.core.di.modules.Factory;
import dagger.internal.Preconditions;

public final class CoroutineScopeProviderFactory implements Factory<kotlinx.coroutines.g0_2> {
  private final AppModule module;

  public CoroutineScopeProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public kotlinx.coroutines.g0_2 get() {
    return provideCoroutineScope(module);
  }

  public static CoroutineScopeProviderFactory create(AppModule module) {
    return new CoroutineScopeProviderFactory(module);
  }

  public static kotlinx.coroutines.g0_2 provideCoroutineScope(AppModule instance) {
    return Preconditions.e(instance.provideCoroutineScope());
  }
}

/*
 * Dagger Factory over AppModule.provideCoroutineScope, which rejects a null result with a
 * NullPointerException.
 */
package com.caldarel.android.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoroutineScopeProviderFactory implements Factory<kotlinx.coroutines.CoroutineScope> {
  private final AppModule module;

  public CoroutineScopeProviderFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Each call reaches MainScope() through the module and so creates a new scope; sharing one scope
   * needs the caller to keep the first result.
   */
  @Override
  public kotlinx.coroutines.CoroutineScope get() {
    return provideCoroutineScope(module);
  }

  public static CoroutineScopeProviderFactory create(AppModule module) {
    return new CoroutineScopeProviderFactory(module);
  }

  public static kotlinx.coroutines.CoroutineScope provideCoroutineScope(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope());
  }
}

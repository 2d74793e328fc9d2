/*
 * Supplies a media Session by calling AppModule.provideStorage on every get(), with no caching in
 * this class, and rejects a null result.
 */
package com.caldarel.android.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import media.Session;

public final class ModuleValueFactory implements Factory<Session> {
  private final AppModule module;

  public ModuleValueFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Session get() {
    return provideValue(module);
  }

  public static ModuleValueFactory create(AppModule module) {
    return new ModuleValueFactory(module);
  }

  /**
   * Static so callers can get the Session from a module without a factory; a null from
   * provideStorage throws NullPointerException.
   */
  public static Session provideValue(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStorage());
  }
}

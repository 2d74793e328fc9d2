/*
 * Exposes DispatcherModule.provideDispatcher as a Dagger Factory for CoroutineScope; a null from
 * the module becomes a NullPointerException.
 */
package com.caldarel.android.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoroutineScopeFactory implements Factory<kotlinx.coroutines.CoroutineScope> {
    private final DispatcherModule module;

    public CoroutineScopeFactory(DispatcherModule module) {
        this.module = module;
    }

    public static CoroutineScopeFactory create(DispatcherModule module) {
        return new CoroutineScopeFactory(module);
    }

    public static kotlinx.coroutines.CoroutineScope provideCoroutineScope(DispatcherModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDispatcher());
    }

    /**
     * Nothing is cached, so each get() calls the module method again and returns whatever that
     * call yields.
     */
    @Override
    public kotlinx.coroutines.CoroutineScope get() {
        return provideCoroutineScope(module);
    }
}

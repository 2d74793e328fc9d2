/*
 * Supplies a CoroutineScope to Dagger; the provider carries no scope annotation, so every
 * injection receives a fresh MainScope.
 */
package com.caldarel.android.core.di.modules

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

@Module
class DispatcherModule {

    @Provides
    fun provideDispatcher(): CoroutineScope = MainScope()
}

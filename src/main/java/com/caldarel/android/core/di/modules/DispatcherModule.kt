package com.caldarel.android.core.di.modules

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.g0_2
import kotlinx.coroutines.h0_2

@Module
class DispatcherModule {

    /**
     * This provider is unscoped, so Dagger calls it again for every injection point.
     */
    @Provides
    fun provideDispatcher(): g0_2 = h0_2.b()
}

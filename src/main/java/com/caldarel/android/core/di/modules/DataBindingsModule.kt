/*
 * Dagger module that maps storage interfaces, plus an app-state provider, to concrete types, so
 * injection sites depend only on the interfaces. Each @Binds method is abstract and Dagger
 * generates the delegation, so every parameter type must be a subtype of its return type and be
 * available in the graph itself.
 */
package com.caldarel.android.core.di.modules

import com.caldarel.android.App
import com.caldarel.android.core.data.storage.PushPopupStorage
import dagger.Binds
import dagger.Module
import app.core.managers.AppStateProvider
import app.storage2.AppStorage
import app.storage2.AppStorageImpl
import app.storage2.DarkThemeStorage
import app.storage2.DarkThemeStorageImpl
import app.storage2.FavoriteRubricsStorage
import app.storage2.FavoriteRubricsStorageImpl
import app.storage2.PushPopupStorageImpl
import app.storage2.QuizStorage
import app.storage2.QuizStorageImpl
import app.storage2.SubscribeStorage
import app.storage2.SubscribeStorageImpl

@Module
abstract class DataBindingsModule {
    @Binds
    abstract fun bindPrimaryService(impl: AppStorageImpl): AppStorage

    /**
     * Reuses the App instance itself as the AppStateProvider, so no separate provider object is
     * created.
     */
    @Binds
    abstract fun bindAppContext(app: App): AppStateProvider

    @Binds
    abstract fun bindSecondaryService(impl: DarkThemeStorageImpl): DarkThemeStorage

    @Binds
    abstract fun bindTertiaryService(impl: FavoriteRubricsStorageImpl): FavoriteRubricsStorage

    @Binds
    abstract fun bindPushPopupStorage(impl: PushPopupStorageImpl): PushPopupStorage

    @Binds
    abstract fun bindQuaternaryService(impl: QuizStorageImpl): QuizStorage

    @Binds
    abstract fun bindQuinaryService(impl: SubscribeStorageImpl): SubscribeStorage
}

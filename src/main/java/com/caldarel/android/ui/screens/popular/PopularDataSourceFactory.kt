/*
 * Builds the popular-feed data source for the shared paged-list factory. Every source it returns
 * is made from the same injected interactor, app storage and remote config, so on a reload only
 * the source object is new.
 */
package com.caldarel.android.ui.screens.popular

import app.core.managers.RemoteConfigManager
import app.storage2.AppStorage
import com.caldarel.android.core.interceptor.PopularInteractor
import com.caldarel.android.ui.common.BasePagedDataFactory
import com.caldarel.android.ui.common.BasePagedDataSource
import javax.inject.Inject

/**
 * Makes a new PopularDataSource each time the list is invalidated.
 */
class PopularDataSourceFactory @Inject constructor(
    private val popularInteractor: PopularInteractor,
    private val appSettingsStorage: AppStorage,
    private val remoteConfigManager: RemoteConfigManager
) : BasePagedDataFactory() {

    override fun createDataSource(): BasePagedDataSource =
        PopularDataSource(popularInteractor, appSettingsStorage, remoteConfigManager)
}

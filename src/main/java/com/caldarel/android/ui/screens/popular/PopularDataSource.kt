/*
 * Loads the popular feed for the paging library in 50-item server pages keyed from 1, and reports
 * each outcome as a DataSourceState that the view model turns into screen states. The first page
 * may get a deprecated-app item spliced in, and each non-empty page is reported to analytics.
 */
package com.caldarel.android.ui.screens.popular

import androidx.paging.PageKeyedDataSource

import com.caldarel.android.core.analytic.Analytics
import app.core.ListItem
import com.caldarel.android.core.common.Resource
import app.storage2.AppStorage
import com.caldarel.android.core.interceptor.PopularInteractor
import app.core.managers.RemoteConfigManager
import com.caldarel.android.core.model.AppVersionStatus
import com.caldarel.android.ui.common.BasePagedDataSource
import com.caldarel.android.ui.common.DataSourceState
import com.caldarel.android.ui.common.FeedScreen
import com.caldarel.android.ui.common.listdelegates.model.DeprecatedAppItem

class PopularDataSource(
        private val popularInteractor: PopularInteractor,
        private val appSettingsStorage: AppStorage,
        private val remoteConfigManager: RemoteConfigManager
) : BasePagedDataSource() {

    override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<Int>, callback: PageKeyedDataSource.LoadInitialCallback<Int, ListItem>) {
        setState(DataSourceState.Init)

        val initPage = popularInteractor.getPopular(0)
        // On error the interactor may still return cached items. Those are shown with ResultLocal,
        // and with none the state is InitError. A null next key stops any further paging.
        if (initPage.status == Resource.Status.ERROR) {
            if (initPage.data.orEmpty().isNotEmpty()) {
                setState(DataSourceState.ResultLocal)
            } else {
                setState(DataSourceState.InitError)
            }
            callback.onResult(initPage.data.orEmpty(), null, null)
        } else {
            // On success the data is taken as non-null. It is copied so the extra item can be
            // inserted without changing the interactor's list.
            val items = ArrayList(initPage.data!!)
            addDeprecatedAppItem(items, 1)
            callback.onResult(items, null, 2)
            setState(DataSourceState.Result)
        }
    }

    override fun loadPage(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, ListItem>, type: BasePagedDataSource.RequestType) {
        // page keys start at 1, the server pages hold 50 items each
        val page = popularInteractor.getPopular((params.key - 1) * 50)
        // The offset comes from the key alone (key 2 gives 50, key 3 gives 100), so requested load
        // sizes do not change the request. A failed page yields an empty result, and
        // getNextPageKey decides whether paging goes on.
        if (page.status == Resource.Status.ERROR) {
            setState(DataSourceState.PreloadError)
            callback.onResult(emptyList(), getNextPageKey(params, null, type))
        } else {
            val items = ArrayList(page.data!!)
            addDeprecatedAppItem(items, params.key)
            callback.onResult(items, getNextPageKey(params, items, type))
            setState(DataSourceState.Result)
        }
    }

    private fun addDeprecatedAppItem(items: ArrayList<ListItem>?, page: Int) {
        // Empty pages skip both the insert and the analytics call.
        if (items.isNullOrEmpty()) return

        if (page == 1 && appSettingsStorage.appStatusFlow.value == AppVersionStatus.DEPRECATED) {
            // Remote config picks the slot. With 50 items, position 5 inserts at index 5, while
            // position 80 is past the end and appends at index 50.
            val position = remoteConfigManager.popularCtaDeprecatedPosition
            items.add(
                    if (position < items.size) position else items.lastIndex + 1,
                    DeprecatedAppItem()
            )
        }

        trackPageLoaded(page)
    }

    private fun trackPageLoaded(page: Int) {
        // Pages are reported zero-based, so key 1 is sent as 0.
        Analytics.UserBehavior.trackFeedPage((page - 1), FeedScreen.POPULAR)
    }
}

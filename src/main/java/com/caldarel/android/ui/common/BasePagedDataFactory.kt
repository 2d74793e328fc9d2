/*
 * Builds paged data sources of list items and reports the current source's state through one
 * LiveData. Each create() unhooks the state mediator from the previous source's LiveData, hooks it
 * to the new source's and keeps the new source so invalidate() can reach it.
 */
package com.caldarel.android.ui.common

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.paging.DataSource
import app.core.AppExecutors
import app.core.ListItem
import javax.inject.Inject

abstract class BasePagedDataFactory : DataSource.Factory<Int, ListItem>() {

    @Inject
    internal lateinit var executors: AppExecutors

    val state = MediatorLiveData<DataSourceState>()
    private var dataSource: BasePagedDataSource? = null

    override fun create(): DataSource<Int, ListItem> {
        // Stop following the state of the data source being replaced
        dataSource?.liveData?.let {
            executors.mainThread.execute { state.removeSource(it) }
        }
        val newDS = createDataSource()
        dataSource = newDS
        newDS.liveData.let {
            // Posted to the main thread because MediatorLiveData only changes its sources there.
            executors.mainThread
                .execute { state.addSource(it, Observer { state -> this.state.value = state }) }
        }
        return dataSource as DataSource<Int, ListItem>
    }

    fun invalidate() {
        dataSource?.invalidate()
    }

    protected abstract fun createDataSource(): BasePagedDataSource

}

/*
 * Adapts Paging's PageKeyedDataSource: loadBefore and loadAfter both call the subclass's loadPage
 * with the direction. The subclass reports progress with setState and picks the next key with
 * getNextPageKey, and observers read the progress from liveData.
 */
package com.caldarel.android.ui.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.core.ListItem

/**
 * A page-keyed source of list items that reports its state. Pages before and after the loaded ones
 * both go through [loadPage].
 */
abstract class BasePagedDataSource : PageKeyedDataSource<Int, ListItem>() {

    enum class RequestType { Before, After }

    private val state = MutableLiveData<DataSourceState>()

    val liveData: LiveData<DataSourceState>
        get() = state

    /**
     * postValue works from any thread; if several values are posted before the main thread runs,
     * only the last is kept.
     */
    protected fun setState(value: DataSourceState) {
        // Paging loads off the main thread.
        state.postValue(value)
    }

    abstract fun loadPage(params: LoadParams<Int>, callback: LoadCallback<Int, ListItem>, type: RequestType)

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, ListItem>) =
        loadPage(params, callback, RequestType.Before)

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, ListItem>) =
        loadPage(params, callback, RequestType.After)

    /**
     * A failed page (null items) keeps its key so it is asked for again; an empty page ends the
     * list in that direction.
     */
    protected fun getNextPageKey(params: LoadParams<Int>, items: List<ListItem>?, type: RequestType): Int? = when {
        items == null -> params.key
        items.isEmpty() -> null
        // Keys count pages from 1. After page 3 comes 4 and before page 3 comes 2; before page 1
        // the key 0 is dropped, so null ends the list.
        type == RequestType.After -> params.key + 1
        else -> (params.key - 1).takeIf { it > 0 }
    }
}

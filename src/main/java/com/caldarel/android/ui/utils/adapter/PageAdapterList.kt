/*
 * Loads items page by page from a PageDataSource into the inherited items list. A request to load
 * more, refresh or reload marks the state busy and calls loadPage. The data source later answers
 * through handleResult or handleError, which run on the Main dispatcher, update the items, page
 * counter and state, and notify the listener. The busy check stops requests from overlapping. With
 * autoLoad set, the first load starts when a listener attaches.
 */
package com.caldarel.android.ui.utils.adapter

import app.core.ListItem
import app.injection.ItemFactory
import com.caldarel.android.core.model.simple.SkeletonItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

@Suppress("MemberVisibilityCanBePrivate")
class PageAdapterList(private val dataSource: PageDataSource?,	private val executeScope: CoroutineScope) : AdapterList(), ItemFactory {
	var resetOnReload = false
	var stateElement = StateElement.Progress
	var pageSize = 5
	var errorVisible = false
	var footerVisible = false
	var pageLimit = 0	// 0 - without limit
	var autoLoad = true
	private var canLoadMore = false
	private var prefetchDistance = 5

	private val pageCounter = AtomicInteger()
	private val state = AtomicReference<State>()
	private var initialized = false
	/**
	 * Index in items where the most recent page begins; a Refresh drops everything from here
	 * before adding the new result.
	 */
	private var lastPageStart = 0

	val page: Int get() = pageCounter.get()

	private enum class State {
		None,
		Loading,
		Error,
		Reload,
		Refresh
	}

	private fun addSkeletons() {
		for (i in 1..pageSize) items.add(SkeletonItem)
	}

	private fun removeSkeletons() {
		// Clears the whole list, not only the skeletons, and only when a skeleton is present.
		if (items.contains(SkeletonItem)) items.clear()
	}

	private fun loadNextPage() {
		if (isBusy()) return
		// The first page shows no state element unless footerVisible is set.
		if (footerVisible || pageCounter.get() > 0) addItemIfAllowed(stateElement)
		updateState(State.Loading)
		notifyListener()
		// Asks for page + 1 because the counter only advances once a Loading result arrives.
		dataSource?.loadPage(page + 1)
	}

	fun restorePage(page: Int, needLoadMore: Boolean) {
		pageCounter.set(page)
		canLoadMore = dataSource != null
		if (needLoadMore) loadNextPage()
	}

	fun resetAndLoad() {
		updateState(State.None)
		items.clear()
		pageCounter.set(0)
		canLoadMore = dataSource != null
		if (resetOnReload) addSkeletons()
		loadNextPage()
	}

	fun refresh() {
		if (isBusy()) return
		updateState(State.Refresh)
		dataSource?.loadPage(page)
	}

	fun reload() {
		if (isBusy()) return
		updateState(State.Reload)
		dataSource?.loadPage(1)
	}

	fun requestRepeat() {
		removeStateItem(StateElement.Error)
		canLoadMore = true
		loadNextPage()
	}

	override fun onListenerAttached() {
		super.onListenerAttached()
		if (!initialized && autoLoad) {
			initialized = true
			resetAndLoad()
		}
	}

	override fun onItemCountChanged(lastVisible: Int) {
		// Example: with 20 items and prefetchDistance 5, binding position 16 or higher loads the
		// next page. With pageLimit 3, loading stops once page reaches 3.
		if (canLoadMore && lastVisible > items.size - prefetchDistance && (pageLimit == 0 || page < pageLimit)) loadNextPage()
	}

	private fun isBusy(): Boolean {
		val st = state.get()
		// None, Error and the initial null state all allow a new request.
		return st == State.Loading || st == State.Reload || st == State.Refresh
	}
	private fun updateState(newState: State) = state.set(newState)

	fun disableLoadMore() {
		canLoadMore = false
	}

	fun handleError() {
		executeScope.launch(Dispatchers.Main) {
			if (resetOnReload) removeSkeletons()
			removeStateItem(stateElement)
			if (items.isNotEmpty() || errorVisible) addItemIfAllowed(StateElement.Error)
			canLoadMore = false
			updateState(State.Error)
			notifyListener()
		}
	}

	fun handleResult(result: List<ListItem>?, isLastPage: Boolean = false) {
		executeScope.launch(Dispatchers.Main) {
			when (state.get()) {
				// Refresh leaves the counter unchanged, and Reload resets it to 1.
				State.Loading -> pageCounter.incrementAndGet()
				State.Reload -> {
					pageCounter.set(1)
					notifyListenerCleared()
				}
				else -> {}
			}
			// On page 1 with resetOnReload set, the list is cleared, which also drops any
			// skeletons.
			if (pageCounter.get() == 1 && resetOnReload) items.clear() else removeStateItem(stateElement)
			// Refresh replaces the items of the current page; other loads start a new page.
			if (state.get() == State.Refresh) items.subList(minOf(lastPageStart, items.size), items.size).clear() else lastPageStart = items.size
			result?.let { items.addAll(it) }
			// A null or empty result ends paging, just as isLastPage does.
			canLoadMore = !isLastPage && result != null && result.isNotEmpty()
			updateState(State.None)
			notifyListener()
		}
	}

	override fun getItem(position: Int): ListItem? = items.getOrNull(position)
}

/*
 * Base view model for paged lists. Subclasses supply a PageLoader through createListRepository and
 * must call setupRepository before any page loads. loadPage fetches each page in jobTracker and
 * passes the items through the composer pipeline, where enableListAds can register an ad inserter.
 * It then hands the items to pageAdapter and posts DATA or ERROR. screenViewTrigger is switched
 * off while page 1 loads and back on once it succeeds.
 */
package com.caldarel.android.ui.common

import tracking.AdsController
import adsrefresh.AdsRefresher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caldarel.android.core.managers.ads.AdsManager
import com.caldarel.android.core.managers.ads.AppAdRequest
import com.caldarel.android.ui.utils.adapter.PageAdapterList
import com.caldarel.android.ui.utils.adapter.PageDataSource
import com.caldarel.android.utils.AndroidUtils
import javax.inject.Inject
import app.listads.AdInserter
import app.listads.ComposerPipeline
import app.listads.ListComposer
import app.pagination.PageLoader

abstract class BaseListViewModel : BaseViewModel(), PageDataSource {
	@Inject lateinit var adsManager: AdsManager

	private val screenViewTrigger = AdsController(::sendScreenView)
	private var adsRefresher: AdsRefresher? = null
	private var adsPlace: AppAdRequest.Place? = null
	protected lateinit var listRepository: PageLoader
	protected val pageAdapter = PageAdapterList(this, viewModelScope)

	private val pageAdapterData = MutableLiveData<PageAdapterList>()
	val pageAdapterLiveData: LiveData<PageAdapterList> = pageAdapterData
	private val composerPipeline = ComposerPipeline()

	/**
	 * Gives true only when a place was set by enableListAds and adsManager reports it enabled;
	 * only then does it reset the trigger and refresh the place. It gives false when there is no
	 * place.
	 */
	private fun initAdsIfReady(initFirst: Boolean): Boolean =
			adsPlace?.let {
				if (adsManager.isAdEnabled(it)) {
					screenViewTrigger.reset()
					adsManager.refreshPlace(it, initFirst)
					return true
				}
				return false
			} ?: false

	/**
	 * listRepository is lateinit, so if createListRepository returns null nothing is assigned and
	 * pages cannot load.
	 */
	protected fun setupRepository(resetOnReload: Boolean = true, pageSize: Int = 4) {
		createListRepository()?.let {
			listRepository = it
			pageAdapterData.value = pageAdapter
			pageAdapter.resetOnReload = resetOnReload
			pageAdapter.pageSize = pageSize
		}
	}

	override fun onPause() {
		super.onPause()
		screenViewTrigger.paused = false
	}

	override fun onResume() {
		super.onResume()
		screenViewTrigger.paused = true

		// After page 1 has failed, resuming while online starts loading again.
		if (processStateMutable.value == ProcessViewModelState.ERROR && AndroidUtils.isOnline(context)) {
			showLoading()
		}
	}

	/**
	 * When adsManager has no ad info for the place, no place, refresher or inserter is set up.
	 */
	protected fun enableListAds(adsPlace: AppAdRequest.Place, firstAdPosition: Int = 50) {
		adsManager.getAdInfo(adsPlace)?.let {
			this.adsPlace = adsPlace
			this.adsRefresher = AdsRefresher(adsPlace)
			addComposer(AdInserter(ListType.Quiz, it, firstAdPosition))
		}
	}

	protected abstract fun onDataLoaded(page: Int)

	override fun loadPage(page: Int) {
		// Page numbers start at 1.
		if (page == 1) {
			screenViewTrigger.isEnabled = false
		}

		jobTracker.launch {
			val response = listRepository.loadPage(page)
			var state = ProcessViewModelState.DATA
			if (response.isSuccess) {
				var items = response.data!!

				items = composerPipeline.applyComposers(page, items)
				pageAdapter.handleResult(items)
				onDataLoaded(page)

				if (page == 1) {
					screenViewTrigger.isEnabled = true
				}
			}
			else {
				// Only a failed first page switches to ERROR; later pages keep DATA and leave the
				// error to the adapter.
				if (page == 1) {
					state = ProcessViewModelState.ERROR
				}
				pageAdapter.handleError()
			}
			// postValue delivers the state on the main thread from whatever thread the job runs
			// on.
			processStateMutable.postValue(state)
		}
	}

	protected abstract fun sendScreenView()

	protected fun addComposer(composer: ListComposer) {
		composerPipeline.addComposer(composer)
	}

	protected abstract fun createListRepository(): PageLoader?

	fun refreshList() {
		// A full refresh passes initFirst as true, unlike the scroll-driven refresh below.
		initAdsIfReady(initFirst = true)
		pageAdapter.reload()
	}

	fun refreshAdsAt(first: Int) {
		scheduleAdsRefresh(first)
	}

	fun showLoading() {
		processStateMutable.value = ProcessViewModelState.LOADING
		pageAdapter.resetAndLoad()
	}

	private fun scheduleAdsRefresh(first: Int) {
		launchInBackground {
			if (initAdsIfReady(initFirst = false)) {
				// The refresher runs only when initAdsIfReady found the place enabled.
				adsRefresher?.refreshAt(pageAdapter, first)
			}
		}
	}
}

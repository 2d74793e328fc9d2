/*
 * Chooses the selected home tab and publishes it through selectedTabLive, along with an initial
 * stateLive value and scroll-to-top events. Every selection passes through saveSelectedTab, which
 * also persists the tab to AppStorage. Selections are driven by lifecycle callbacks, page changes,
 * RequestOpenFeaturedEvent and the chosen rubric ids.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.core.SingleEventLiveData
import app.core.managers.FavoriteRubricsManager
import app.core.managers.RemoteConfigManager
import app.storage2.AppStorage
import app.ui.events.RequestOpenFeaturedEvent
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.ui.common.BaseViewModel
import com.caldarel.android.ui.widget.HomeTabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

class HomeViewModel @Inject constructor(private val remoteConfigManager: RemoteConfigManager,
    private val rubricsManager: FavoriteRubricsManager,
    private val appSettingsStorage: AppStorage
) : BaseViewModel(), HomeTabLayout.ReselectedListener {
    /**
     * Tab 1 is the new-articles tab and tab 0 the featured tab, matching the page order of
     * HomePagerAdapter.
     */
    private val newTabPosition = 1
    private var featuredTab = 0

    private val mutableState = MutableLiveData<ViewState>()
    private val state: LiveData<ViewState> = mutableState

    private val mutableSelectedTab = MutableLiveData<Int>()
    val selectedTabLive: LiveData<Int> = mutableSelectedTab

    private val mutableScrollToTop = SingleEventLiveData<Boolean>()
    val scrollToTopLive: LiveData<Boolean> = mutableScrollToTop

    sealed class ViewState {
        class TabSelected(val currentTabPosition: Int) : ViewState()
        object Loading : ViewState()
    }

    val stateLive: LiveData<ViewState>
        get() = state

    private fun saveSelectedTab(position: Int) {
        // Setting value directly is allowed only on the main thread, so every caller must run
        // there.
        mutableSelectedTab.value = position
        appSettingsStorage.lastKnownTab = position
    }

    private fun maybeScrollToFeatured() {
        val lastTab = mutableSelectedTab.value
        // Example: selected tab 0, no stored rubric ids and hasStoredSelection true move the
        // selection to tab 1. A null selection leaves it unchanged.
        if (lastTab != null && lastTab == featuredTab && rubricsManager.getStoredRubricIds().isEmpty() && rubricsManager.hasStoredSelection()) {
            saveSelectedTab(newTabPosition)
        }
    }

    private fun onTabChanged(position: Int) {
        val storedRubrics = rubricsManager.getStoredRubricIds()

        // Selecting featured with no stored rubric ids but a stored selection also emits a
        // scroll-to-top request.
        if (storedRubrics.isEmpty() && position == featuredTab && rubricsManager.hasStoredSelection()) {
            mutableScrollToTop.setValue(true)
        }

        if (position == featuredTab) {
            Analytics.UserBehaviour.trackFeaturedTabOpened()
        } else if (position == newTabPosition) {
            Analytics.UserBehaviour.trackMainFeedNewArticlesTab()
        }

        saveSelectedTab(position)
    }

    private fun setupOpenTab() {
        val chosenIds = rubricsManager.chosenIdsFlow.value
        // The current value is read once. If it is empty, the new tab is chosen and a collector on
        // the main dispatcher switches to featured when a non-empty id set arrives. The collector
        // lives as long as viewModelScope.
        if (chosenIds.isEmpty()) {
            saveSelectedTab(newTabPosition)

            viewModelScope.launch(Dispatchers.Main) {
                rubricsManager.chosenIdsFlow.collect {
                    if (it.isNotEmpty()) {
                        saveSelectedTab(featuredTab)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        var state: ViewState
        var initialTab: Int
        // A limited version ignores the stored tab and shows Loading with tab 0.
        if (remoteConfigManager.isLimitedVersion) {
            state = ViewState.Loading
            initialTab = 0
        } else {
            // This runs before lastKnownTab is read because it may persist tab 1 itself. With no
            // chosen ids, lastKnownTab becomes 1 and the state is TabSelected(1).
            setupOpenTab()
            initialTab = appSettingsStorage.lastKnownTab
            state = ViewState.TabSelected(initialTab)
        }
        mutableState.value = state
        saveSelectedTab(initialTab)

        maybeScrollToFeatured()
    }

    override fun onResume() {
        super.onResume()
        maybeScrollToFeatured()
    }

    override fun onReselected(position: Int) {
        if (position == featuredTab) {
            mutableScrollToTop.setValue(true)
        }
    }

    val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            this@HomeViewModel.onTabChanged(position)
        }
    }

    /**
     * With the default posting thread mode this runs on the poster's thread, and saveSelectedTab
     * needs the main thread, so the event must be posted from there.
     */
    @Subscribe
    fun onRequestOpenFeatured(event: RequestOpenFeaturedEvent) {
        saveSelectedTab(featuredTab)
    }

    override fun attachNavController(navController: NavController) {
        super.attachNavController(navController)
        // Must be paired with detachNavController, because EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this)
    }

    override fun detachNavController() {
        super.detachNavController()
        EventBus.getDefault().unregister(this)
    }
}

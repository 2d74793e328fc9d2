/*
 * Drives the blocked-users screen: it is the paged data source for its own PageAdapterList and
 * handles the unblock and open-profile clicks that list rows raise. Each page request fetches the
 * black list from UserInteractor and observes the result on the UI scheduler. The result then
 * fills or fails the adapter list and sets the process state to DATA, EMPTY or ERROR. An unblock
 * removes the row from the list at once and calls the server afterwards. Every subscription is
 * registered with addSubscription.
 */
package app.ui.blockedusers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.extensions.whenNetworkAvailable
import app.media.SchedulerUtils
import app.storage2.UserStorage
import com.caldarel.android.Navigator
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.interceptor.UserInteractor
import com.caldarel.android.core.model.User
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.common.BaseViewModel
import com.caldarel.android.ui.utils.adapter.AdapterList
import com.caldarel.android.ui.utils.adapter.PageAdapterList
import com.caldarel.android.ui.utils.adapter.PageDataSource
import javax.inject.Inject

class BlockedUsersViewModel @Inject constructor(
): BaseViewModel(), BlockedUsersActions, PageDataSource {

    @Inject lateinit var mUserInteractor: UserInteractor
    @Inject lateinit var mUserStorage: UserStorage

    /**
     * The list receives this view model as its PageDataSource, so the list's page requests arrive
     * in loadPage.
     */
    private val adapterList = PageAdapterList(this, viewModelScope)

    /**
     * The list changes in place, so this LiveData holds the same instance for the view model's
     * whole life and is never given a new value.
     */
    val adapterLiveData: LiveData<PageAdapterList> = MutableLiveData(adapterList)

    override fun openProfile(user: User) {
        Navigator.openProfileFromPlace(user.id, mUserStorage.userId, ArticleViewPlace.BLOCKED_LIST)
    }

    override fun onUnblockClick(user: User) {
        // The unblock itself runs only if whenNetworkAvailable runs the block, but the analytics
        // event below is tracked on every click.
        whenNetworkAvailable {
            unblock(user)
        }
        Analytics.UserBehaviour.trackBlacklistUnblock()
    }

    init {
        adapterList.apply {
            resetOnReload = true
            pageSize = 7
            pageLimit = 1
            // The list shows no progress or error rows of its own; a failed load is shown through
            // processStateMutable in loadPage instead.
            hideStateElements(
                AdapterList.StateElement.Progress,
                AdapterList.StateElement.Error
            )
        }
        // The screen starts in DATA; each loadPage result may later switch it to EMPTY or ERROR.
        processStateMutable.value = ProcessViewModelState.DATA
    }

    private fun unblock(user: User) {
        // The row is removed before the request is sent. If the server then reports a failure, the
        // row is not put back and only a toast with the result message appears.
        removeUser(user)
        mUserInteractor.unblockUser(user.id)
            .observeOn(SchedulerUtils.uiScheduler())
            .subscribe { result ->
                if (result.isSuccess) {
                    // When the removed user was the last real row, only placeholders remain.
                    // Reloading then lets loadPage see the empty result and set the EMPTY state.
                    if (adapterList.hasOnlyPlaceholders()) adapterList.resetAndLoad()
                } else {
                    showToastText(result.message!!)
                }
            }.addSubscription()
    }

    private fun removeUser(user: User) {
        adapterList.removeItem(user)
    }

    fun retry() {
        // Resetting to DATA before the reload clears an ERROR state while the new request is in
        // flight.
        processStateMutable.postValue(ProcessViewModelState.DATA)
        adapterList.resetAndLoad()
    }

    override fun loadPage(page: Int) {
        mUserInteractor.getBlackList().observeOn(SchedulerUtils.uiScheduler())
            .subscribe { result ->
                when (result.isSuccess) {
                    true -> {
                        adapterList.handleResult(result.data)
                        // The state follows the data. For example, an empty list gives EMPTY, one
                        // user gives DATA, and null data makes the comparison null, not true, so
                        // it also gives DATA.
                        processStateMutable.postValue(
                            if (result.data?.isEmpty() == true)
                                ProcessViewModelState.EMPTY
                            else ProcessViewModelState.DATA
                        )
                    }
                    else -> {
                        // On failure, the list is told of the error and the screen enters ERROR,
                        // which retry later resets to DATA.
                        adapterList.handleError()
                        processStateMutable.postValue(ProcessViewModelState.ERROR)
                    }
                }
            }.addSubscription()
    }
}

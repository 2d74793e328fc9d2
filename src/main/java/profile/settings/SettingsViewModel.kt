/*
 * Backs the settings screen by implementing its click callbacks, routing most of them through the
 * NavController extensions. On creation it collects the payment manager's subscription updates,
 * and each update reloads the purchased SKU, the subscribed flag and the subscription entry's
 * label. The cached SKU then decides where a subscription click leads. Logout runs through a
 * confirmation dialog whose button shows progress from logoutLoading and ends by restarting the
 * main screen.
 */
package profile.settings

import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.core.SingleEventLiveData
import app.media.SchedulerUtils
import app.storage2.SubscribeStorage
import com.caldarel.android.App
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.interceptor.UserAccountInteractor
import com.caldarel.android.core.managers.ads.PaymentManager
import com.caldarel.android.core.managers.consent.ConsentManager
import com.caldarel.android.ui.common.BaseViewModel
import com.caldarel.android.ui.widget.dialog.WLAlertDialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import javax.inject.Inject
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor() : BaseViewModel(), SettingsListener {

    @Inject
    lateinit var profileInteractor: UserAccountInteractor
    @Inject
    lateinit var paymentManager: PaymentManager
    @Inject
    lateinit var analyticsHelper: SubscribeStorage
    @Inject
    lateinit var consentManager: ConsentManager

    /**
     * Cached by loadSubscriptionState; null until the first subscription update has been handled.
     */
    private var selectedSku: SkuDetails? = null

    /**
     * Drives the progress of the logout dialog's positive button: true while the request runs,
     * false once it succeeds or fails.
     */
    private val logoutLoading = MutableLiveData<Boolean>()

    private val logoutEvent = SingleEventLiveData<Boolean>()
    val logoutEventLive = logoutEvent as LiveData<Boolean>

    private val subscriptionState = MutableLiveData<Boolean>()
    val subscriptionStateLive = subscriptionState as LiveData<Boolean>

    /**
     * First: string resource for the subscription entry's label; second: whether the entry can be
     * clicked.
     */
    private val subscriptionOffers = MutableLiveData<Pair<Int, Boolean>>()
    val subscriptionOffersLive = subscriptionOffers as LiveData<Pair<Int, Boolean>>

    val loadingObservable = ObservableBoolean()

    private fun navigateToSubscriptionsScreen() {
        Analytics.CtaAnalytics.PaidSubscriptionAnalytics.trackSettingsShown()
        navController?.openAccountSettings()
    }

    private fun loadSubscriptionState() {
        selectedSku = paymentManager.purchasedSku()
        subscriptionState.setValue(paymentManager.isSubscribed())
        // A SKU of type SUBS gives the active label, while a null SKU or any other type, such as
        // an in-app product, gives the disabled one.
        val subscriptionName = when (selectedSku?.type) {
            BillingClient.SkuType.SUBS -> R.string.payment_subscriptions
            else -> R.string.payment_subscriptions_disabled
        }
        val subscriptionClickable = true
        subscriptionOffers.postValue(Pair(subscriptionName, subscriptionClickable))
    }

    private fun showLogoutDialog(context: Context) {
        with(WLAlertDialog.Builder(context)) {
            setTitle(R.string.profile_logout)
            setMessage(R.string.profile_logout_question)
            setPositiveButtonWithProgress(R.string.profile_logout, logoutLoading) { logout() }
            setNegativeButton(R.string.common_cancel)
            showDialog()
        }
    }

    private fun logout() {
        logoutLoading.postValue(true)
        // On failure the progress is cleared and an error toast is shown; the dialog is dismissed
        // only in finishLogout, after success.
        val s = profileInteractor.logout().compose(SchedulerUtils.applySchedulers()).subscribe {
            if (it.isSuccess) finishLogout() else {
                logoutLoading.postValue(false)
                showToastRes(R.string.profile_message_logout_error)
            }
        }
        s.addSubscription()
    }

    /**
     * The session has ended and the local data is gone: the main screen starts again as a guest's.
     */
    private fun finishLogout() {
        logoutLoading.postValue(false)
        dismissDialog()
        // With no current activity the restart is skipped.
        App.currentActivity?.let { Navigator.restartMainScreen(it) }
    }

    override fun onCreated() {
        super.onCreated()
        // Reads consent once at creation; later changes are not picked up here.
        loadingObservable.set(consentManager.isConsentObtained)

        // Collection runs in viewModelScope, so it stops when the ViewModel is cleared. The
        // emitted value is ignored; each one only triggers a reload from paymentManager.
        viewModelScope.launch {
            paymentManager.subscriptionUpdates().collect {
                loadSubscriptionState()
            }
        }
    }

    override fun onUpgradeClicked() {
        logoutEvent.postValue(true)
        Analytics.UserBehaviour.trackGdprProfileChanged()
    }

    /**
     * Uses the SKU cached by the last reload. A SUBS SKU opens the store's subscription page. A
     * null SKU, as in a click before the first update, or any other type opens account settings
     * and records the settings view.
     */
    override fun onSubscriptionClick(view: View) {
        when (selectedSku?.type) {
            BillingClient.SkuType.SUBS -> navigateToSubscriptionOffer(view.context)
            else -> navigateToSubscriptionsScreen()
        }
    }

    private fun navigateToSubscriptionOffer(context: Context) {
        navController?.openSubscriptions(context)
    }

    override fun onNotificationSettingsClick() {
        navController?.openNotificationSettings()
    }

    override fun onPrivacyPolicyClick() {
        navController?.openPrivacyPolicy()
    }

    /**
     * Only shows the logout confirmation; the request starts when its positive button is pressed.
     */
    override fun onDeleteAccountClick(view: View) {
        showLogoutDialog(view.context)
    }

    override fun onEditProfileClick() {
        navController?.openProfileEdit()
    }

    override fun onSupportClick() {
        navController?.openHelp()
    }

    override fun onCookiesClick(view: View) {
        navController?.openCookies(view.context)
    }

    override fun onBlockListClick() {
        navController?.openBlockList()
    }

    override fun onTermsClick(view: View) {
        navController?.openTermsOfService(view.context)
    }

    override fun onCopyrightClick(view: View) {
        navController?.openCopyright(view.context)
    }
}

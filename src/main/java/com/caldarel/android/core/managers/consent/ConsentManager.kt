/*
 * Tracks whether the Google User Messaging Platform consent form must be shown and exposes the
 * answer as consentStates. requestConsentUpdate refreshes consent info, and when a form is
 * available the state becomes LOADING and the form is loaded. updateConsentState then picks
 * REQUIRED or NOT_REQUIRED from the UMP status, ConsentStorage's purpose group and vendor ids, and
 * ConsentShowScheduler's timing rules. showConsentForm shows the loaded form, and dismissing it
 * records the result, updates vendor checks and drops the form. resetConsent clears UMP data and
 * counters and lifts the ad-free suppression before asking again.
 */
package com.caldarel.android.core.managers.consent

import android.app.Activity
import android.content.Context
import com.caldarel.android.App
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.managers.ads.PaymentManager
import com.caldarel.android.core.managers.consent.vendors.AdVendorProvider
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

@Singleton
class ConsentManager @Inject constructor(
    paymentManager: PaymentManager,
    private val consentStorage: ConsentStorage,
    private val showController: ConsentShowScheduler
) {
    /**
     * Set from a successful load until dismissal; while it is set, loadConsentForm skips loading
     * and only recomputes the state.
     */
    private var consentForm: ConsentForm? = null
    /**
     * This stays true until resetConsent. While it is true and the ad-free subscription is paid,
     * consentStates reports REQUIRED as NOT_REQUIRED.
     */
    private val consentPending = MutableStateFlow<Boolean>(true)

    private val consentState = MutableStateFlow<ConsentState>(ConsentState.UNKNOWN)

    /**
     * True only for the Personalized group when every vendor marked checked by createAdVendors has
     * its position among the consented ids; with no checked vendors containsAll is true and the
     * group alone decides.
     */
    private fun hasAllVendorConsent(purposeGroup: PurposeGroup, consentVendorsIds: List<Int>): Boolean {
        val isFullyConsent = purposeGroup == PurposeGroup.Personalized
        val vendors = AdVendorProvider.Vendor.values().toList()
        val vendors2 = AdVendorProvider.createAdVendors(vendors)
        val vendors3 = vendors2.filter { it.isChecked }
        val vendors4 = vendors3.map { it.position }
        return isFullyConsent && consentVendorsIds.containsAll(vendors4)
    }

    private fun updateConsentState() {
        val consentStatus = getConsentInformation().consentStatus

        // An OBTAINED status can still lead to REQUIRED when the group is not Excluded and the
        // scheduler asks again, e.g. Limited consent with the retry time passed and attempts left.
        var needShowConsent = consentStatus == ConsentInformation.ConsentStatus.OBTAINED

        val purposeGroup = consentStorage.purposeGroup
        val consentVendorsIds = consentStorage.consentedVendorIds
        val isAllowForAllVendors = hasAllVendorConsent(purposeGroup, consentVendorsIds)
        needShowConsent = needShowConsent && purposeGroup != PurposeGroup.Excluded && showController.shouldShowConsent(isAllowForAllVendors)

        consentState.value = if (consentStatus == ConsentInformation.ConsentStatus.REQUIRED || needShowConsent) {
            ConsentState.REQUIRED
        } else {
            ConsentState.NOT_REQUIRED
        }
    }

    private fun loadConsentForm(context: Context) {
        if (consentForm == null) {
            UserMessagingPlatform.loadConsentForm(context,
                { consentForm = it; updateConsentState() },
                { formError ->
                    if (consentState.value == ConsentState.LOADING) {
                        consentState.value = ConsentState.RETRY_LOADING
                        loadConsentForm(context)
                    } else {
                        consentState.value = ConsentState.NOT_REQUIRED
                    }
                }
            )
        } else {
            updateConsentState()
        }
    }

    val consentStates: Flow<ConsentState>

    init {
        // Without the ad-free subscription, the state passes through unchanged. With it, REQUIRED
        // is hidden until resetConsent clears consentPending.
        consentStates = combine(
            consentState,
            paymentManager.purchasedFlow,
            consentPending
        ) { state, adFree, consentPending ->
            if (state == ConsentState.REQUIRED && adFree) {
                if (consentPending) {
                    ConsentState.NOT_REQUIRED
                } else {
                    state
                }
            } else {
                state
            }
        }
    }

    enum class ConsentState {
        /** Zero initialized value  */
        UNKNOWN,

        /** Consent form is being loaded  */
        LOADING,

        /** Loading the consent form again after a failure  */
        RETRY_LOADING,

        /** Consent form does not need to be shown  */
        NOT_REQUIRED,

        /** Consent form should be shown  */
        REQUIRED
    }

    private fun applyVendorConsents(purposeGroup: PurposeGroup, consentedVendorIds: List<Int>) {
        val fullConsent = purposeGroup == PurposeGroup.Personalized

        // Rewrites every vendor's isChecked: set only under Personalized when its position is
        // among the consented ids, cleared otherwise.
        AdVendorProvider.Vendor.values().forEach {
            val adVendor = AdVendorProvider.getAdVendor(it)
            adVendor.isChecked = fullConsent && consentedVendorIds.contains(adVendor.position)
        }
    }

    private fun logPurposeGroup(purposeGroup: PurposeGroup) {
        purposeGroup.label?.let {
            Analytics.UserBehaviour.trackGdprConsentGroup(it)
        }
    }

    private fun onConsentFormDismissed(formError: FormError?) {
        // A non-null error leaves counters, logging and vendor checks untouched; the state is
        // still cleared below.
        if (formError == null) {
            // Incremented before recordConsentResult, so the logged given or denied count includes
            // this showing.
            showController.incrementConsentCount()

            val purposeGroup = consentStorage.purposeGroup
            val consentedVendorIds = consentStorage.consentedVendorIds
            val fullyConsent = hasAllVendorConsent(purposeGroup, consentedVendorIds)

            logPurposeGroup(purposeGroup)
            applyVendorConsents(purposeGroup, consentedVendorIds)

            showController.recordConsentResult(fullyConsent)
        }

        consentState.value = ConsentState.NOT_REQUIRED
        // Dropping the form makes the next loadConsentForm fetch a fresh one instead of reusing a
        // shown form.
        consentForm = null
    }

    fun requestConsentUpdate(activity: Activity) {
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)//We don't indicate as underage
            .setAdMobAppId("ca-app-pub-0000000000000000~0000000000")
            .build()

        // One listener handles both callbacks, so each completed update ends in LOADING or
        // NOT_REQUIRED.
        val listener = ConsentInfoListener()
        getConsentInformation().requestConsentInfoUpdate(activity, params, listener, listener)
    }

    private inner class ConsentInfoListener : ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
        override fun onConsentInfoUpdateSuccess() {
            if (getConsentInformation().isConsentFormAvailable) {
                consentState.value = ConsentState.LOADING
                // Loads with the application context, not the caller's activity.
                loadConsentForm(App.context)
            } else {
                consentState.value = ConsentState.NOT_REQUIRED
            }
        }

        override fun onConsentInfoUpdateFailure(formError: FormError) {
            consentState.value = ConsentState.NOT_REQUIRED
        }
    }

    fun applyStoredVendorConsents() {
        applyVendorConsents(consentStorage.purposeGroup, consentStorage.consentedVendorIds)
    }

    fun resetConsent(activity: Activity) {
        getConsentInformation().reset()
        showController.resetConsentCounters()

        // Cleared before the request so a REQUIRED result reaches consentStates even for ad-free
        // users; nothing sets it back to true.
        consentPending.value = false
        requestConsentUpdate(activity)
    }

    fun logCurrentPurposeGroup() {
        logPurposeGroup(consentStorage.purposeGroup)
    }

    private fun getConsentInformation(): ConsentInformation {
        return UserMessagingPlatform.getConsentInformation(App.context)
    }

    val isConsentObtained: Boolean
        get() = getConsentInformation().consentStatus == ConsentInformation.ConsentStatus.OBTAINED

    fun showConsentForm(activity: Activity) {
        // Does nothing when no form is loaded, e.g. before loading finished or after a dismissal.
        consentForm?.let {
            it.show(activity) { error ->
                onConsentFormDismissed(error)
            }
        }
    }
}

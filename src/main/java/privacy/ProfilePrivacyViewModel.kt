/*
 * Builds the policy address from a fixed site base plus the Remote Config path, and turns a
 * consent tap into an analytics event followed by a one-off reset request to the screen.
 */
package privacy

import androidx.lifecycle.LiveData
import app.core.SingleEventLiveData
import app.core.managers.RemoteConfigManager
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.ui.common.BaseViewModel
import javax.inject.Inject

/**
 * The privacy policy page, on the site under the path Remote Config names, and its
 * change-consent button: a tap asks the screen to reset the consent.
 */
class ProfilePrivacyViewModel @Inject constructor() : BaseViewModel() {

    /**
     * This field is injected after construction, so privacyUrl must not be called before
     * injection.
     */
    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    private val resetConsentMutable = SingleEventLiveData<Boolean>()
    val resetConsentEvent: LiveData<Boolean>
        get() = resetConsentMutable

    fun privacyUrl(): String = "https://site.example/" + remoteConfigManager.privacyPolicyPath

    fun onChangeConsent() {
        Analytics.UserBehaviour.trackGdprProfileChanged()
        resetConsentMutable.setValue(true)
    }
}

/*
 * Click callbacks for the settings screen's entries; the handlers that need a Context for dialogs
 * or links receive the clicked View.
 */
package profile.settings

import android.view.View

interface SettingsListener {

    fun onNotificationSettingsClick()

    fun onPrivacyPolicyClick()

    fun onDeleteAccountClick(v: View)

    fun onEditProfileClick()

    fun onSupportClick()

    fun onCookiesClick(v: View)

    fun onBlockListClick()

    fun onTermsClick(v: View)

    fun onCopyrightClick(v: View)

    fun onSubscriptionClick(v: View)

    fun onUpgradeClicked()

}

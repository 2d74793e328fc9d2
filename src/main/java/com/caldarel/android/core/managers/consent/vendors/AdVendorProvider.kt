/*
 * Keeps one AdVendor per Vendor for the whole process, so a consent choice set through one
 * reference is seen by every caller. Lists for the consent form are built from those same shared
 * instances.
 */
package com.caldarel.android.core.managers.consent.vendors

import com.facebook.FacebookSdk

/**
 * The ad networks the consent form asks about, each under its id in the consent strings: Google
 * in the TC string's vendor list, Meta in Google's additional-consent list. A vendor is checked
 * once the user has consented to it.
 */
object AdVendorProvider {

    enum class Vendor(val position: Int) {
        GOOGLE(755),
        META(89)
    }

    class AdVendor(val vendor: Vendor) {
        val position: Int get() = vendor.position
        /**
         * Starts false, so until consent is recorded, reset turns Meta's advertiser id collection
         * off.
         */
        var isChecked = false

        /**
         * Hands the choice to the network's SDK before ads start. Google's ads read the consent
         * strings themselves; Meta's SDK collects the advertiser id only with consent.
         */
        fun reset() {
            when (vendor) {
                Vendor.GOOGLE -> Unit
                Vendor.META -> FacebookSdk.setAdvertiserIDCollectionEnabled(isChecked)
            }
        }
    }

    /**
     * Built once, when the object is first used; every Vendor constant is a key, so getValue never
     * throws.
     */
    private val adVendors = Vendor.values().associateWith { AdVendor(it) }

    fun getAdVendor(vendor: Vendor): AdVendor = adVendors.getValue(vendor)

    fun createAdVendors(vendors: List<Vendor>): List<AdVendor> = vendors.map(::getAdVendor)
}

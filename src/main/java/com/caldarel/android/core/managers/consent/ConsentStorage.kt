/*
 * Derives consent data from the IAB TCF strings kept in SharedPreferences: the consented vendor
 * ids and a purpose group. Both decode the TC string with the iabtcf library and fall back to an
 * empty list or Unknown when decoding fails. Below Android O they return an empty list or
 * Excluded.
 */
package com.caldarel.android.core.managers.consent

import android.content.SharedPreferences
import android.os.Build
import com.iabtcf.decoder.TCString
import java.util.LinkedList
import javax.inject.Inject

class ConsentStorage @Inject constructor(
    private val preferences: SharedPreferences
) {
    private val tcStringKey = "IABTCF_TCString"
    private val addtlConsentKey = "IABTCF_AddtlConsent"

    /**
     * Every id in consentIds must be consented, and every id in legitimateIds must be either in
     * legitimateChoice or consented; the second loop runs only when the first passes.
     */
    private fun hasRequiredPurposes(
        consentIds: IntArray, consentChoice: IntArray,
        legitimateIds: IntArray, legitimateChoice: IntArray
    ): Boolean {
        var allConsent = true
        for (required in consentIds) {
            if (!consentChoice.contains(required)) {
                allConsent = false
                break
            }
        }
        var allLegitimate = true
        if (allConsent) {
            for (required in legitimateIds) {
                if (!legitimateChoice.contains(required) && !consentChoice.contains(
                        required
                    )
                ) {
                    allLegitimate = false
                    break
                }
            }
        }
        return allConsent && allLegitimate
    }

    val consentedVendorIds: List<Int>
        get() {
            val vendorIds = LinkedList<Int>()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    val tcStringRaw = preferences.getString(tcStringKey, "") ?: ""
                    val additionalConsentString = preferences.getString(addtlConsentKey, "1~")
                    val tcString = TCString.decode(tcStringRaw)
                    val googleVendorIds = tcString.vendorConsent.toList()
                    // The first token is dropped and the rest parsed as ids: "1~89.2253" gives
                    // [89, 2253] and the default "1~" gives none. A non-numeric token throws
                    // before either addAll, so then no ids are returned at all.
                    val addVendorId = additionalConsentString?.split("~", ".")?.drop(1)?.filter { it.isNotEmpty() }?.map { it.toInt() }

                    vendorIds.addAll(googleVendorIds)

                    if (addVendorId?.isNotEmpty() == true) {
                        vendorIds.addAll(addVendorId)
                    }
                } catch (e: Exception) {
                    // unreadable consent strings give no vendor ids
                }
            }
            return vendorIds
        }

    val purposeGroup: PurposeGroup
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // number ids of tcf purposes
                val TCStringTest = intArrayOf(1, 3, 4)
                val LegitimateTest = intArrayOf(1)
                val LegitimateInterest = intArrayOf(2, 7, 9, 10)
                return try {
                    val decoder = TCString.decode(
                        preferences.getString(tcStringKey, "") ?: ""
                    )
                    val legitimatePurposes = decoder.purposesLITransparency.toSet().toIntArray()
                    val purposesIds = decoder.purposesConsent.toSet().toIntArray()
                    // Checked from strictest down: consent {1, 2, 7, 9, 10} without
                    // legitimate-interest entries fails on 3 for Personalized but passes the
                    // second test, giving NonPersonalized.
                    if (hasRequiredPurposes(TCStringTest, purposesIds, LegitimateInterest, legitimatePurposes)) {
                        PurposeGroup.Personalized
                    } else if (hasRequiredPurposes(LegitimateTest, purposesIds, LegitimateInterest, legitimatePurposes)) {
                        PurposeGroup.NonPersonalized
                    } else {
                        PurposeGroup.Limited
                    }
                } catch (e: Exception) {
                    PurposeGroup.Unknown
                }
            } else {
                return PurposeGroup.Excluded
            }
        }
}

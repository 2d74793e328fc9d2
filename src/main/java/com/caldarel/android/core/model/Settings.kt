/*
 * Server settings holding project info, user awards, report reasons, an ad cascade and sharing
 * settings, all nullable; reportReasons reads the JSON key commentReportReasons.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class Settings(
    @SerializedName("project")
    val project: Project?,
    @SerializedName("userAwards")
    val userAwards: List<AwardItem>?,
    @SerializedName("commentReportReasons")
    val reportReasons: List<ReportReason>?,
    @SerializedName("admobCascade")
    val admobCascade: AdvertisementCascade?,
    @SerializedName("sharingSettings")
    val sharingSettings: SharingSettings?
)

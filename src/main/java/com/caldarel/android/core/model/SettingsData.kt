/*
 * Wrapper for a JSON object whose settings key holds the Settings.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class SettingsData(
    @SerializedName("settings")
    val settings: Settings
)

/*
 * Returns the stored API base URL, or the built-in default when none is stored, and saves new
 * values with a trailing slash, so "api/v2" is stored as "api/v2/".
 */
package com.caldarel.android.core.managers

import app.storage2.AppStorage
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BaseUrlSelector @Inject constructor(private val settings: AppStorage) {
    private val defaultBaseUrl = "https://wba.newsapp.example/api/v1/newsapp/android/"

    fun getBaseUrl(): String {
        return settings.getBaseUrl() ?: defaultBaseUrl
    }

    fun setBaseUrl(value: String) {
        settings.setBaseUrl(if (value.endsWith("/")) value else "$value/")
    }
}

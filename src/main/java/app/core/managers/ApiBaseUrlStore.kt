/*
 * Reads and writes the backend base URL in AppStorage, and every value it stores ends in a slash.
 */
package app.core.managers

import app.api.ApiService
import app.storage2.AppStorage
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The backend address chosen in the host selector, kept in AppStorage; ApiService.baseUrl while
 * none is stored.
 */
@Singleton
class ApiBaseUrlStore @Inject constructor(private val settings: AppStorage) {

    var baseUrl: String
        get() = settings.baseUrl ?: ApiService.baseUrl
        // Retrofit resolves the relative paths only beneath a base URL that ends with a slash.
        set(value) {
            // Reading never stores the fallback. For example, setting "api" stores "api/", and
            // setting "api/" is kept as it is.
            settings.baseUrl = if (value.endsWith("/")) value else "$value/"
        }
}

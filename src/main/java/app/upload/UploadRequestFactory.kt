/*
 * Creates a new UploadRequest on every call. Each request takes that call's upload id, method and
 * URL plus the user agent, redirect, cache and timeout settings fixed at construction.
 */
package app.upload

import app.http.HttpRequest
import app.http.HttpRequestFactory

/**
 * This factory specifies how and with which settings HTTP connections should be created.
 */
class UploadRequestFactory(
    private val userAgent: String = "AndroidUploadService/4.7.0",
    private val followRedirects: Boolean = true,
    private val useCaches: Boolean = false,
    private val connectTimeoutMillis: Int = 15000,
    private val readTimeoutMillis: Int = 30000
) : HttpRequestFactory {

    override fun newRequest(
        uploadId: String,
        method: String,
        url: String
    ): HttpRequest {
        // By default the connect timeout is 15000 ms and the read timeout is 30000 ms. Redirects
        // are followed and caches are off.
        return UploadRequest(
            userAgent,
            uploadId,
            method,
            url,
            followRedirects,
            useCaches,
            connectTimeoutMillis,
            readTimeoutMillis
        )
    }
}

/*
 * Builds an HMAC-SHA256 JSON web token from ready-made header and payload JSON strings, encoding
 * each part as unpadded, URL-safe, single-line Base64.
 */
package com.caldarel.android.utils

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Makes signed JSON web tokens.
 */
object TokenHelper {
    private const val FLAGS = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP

    /**
     * The token for the JSON [header] and [payload], signed with HMAC-SHA256 under [secret].
     */
    @JvmStatic
    fun createJwt(header: String, payload: String, secret: String): String {
        // The signed input is the two encoded parts joined by a dot, and the strings are turned
        // into UTF-8 bytes.
        val content = encode(header.toByteArray()) + "." + encode(payload.toByteArray())
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secret.toByteArray(), "HmacSHA256"))
        // The signature is taken over that joined text and appended as the third dot-separated
        // part.
        return content + "." + encode(mac.doFinal(content.toByteArray()))
    }

    private fun encode(bytes: ByteArray) = Base64.encodeToString(bytes, FLAGS)
}

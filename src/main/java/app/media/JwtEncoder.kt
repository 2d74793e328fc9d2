/*
 * encode takes the UTF-8 bytes of the header and payload, encodes each in Base64url, and joins
 * them with a dot. It then signs that joined text with HMAC-SHA256 under the secret's bytes and
 * appends the encoded signature after a second dot, giving the header.payload.signature form.
 */
package app.media

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Builds a signed JSON Web Token (HS256) from its header and payload JSON.
 */
object JwtEncoder {

    /**
     * Selects the URL-safe alphabet with no line breaks and no trailing padding, which is the
     * base64url form that JWT parts use.
     */
    private const val FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING

    @JvmStatic
    fun encode(header: String, payload: String, secret: String): String {
        val unsigned = encodePart(header.toByteArray()) + "." + encodePart(payload.toByteArray())
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secret.toByteArray(), "HmacSHA256"))
        return unsigned + "." + encodePart(mac.doFinal(unsigned.toByteArray()))
    }

    private fun encodePart(bytes: ByteArray): String = Base64.encodeToString(bytes, FLAGS)
}

/*
 * Builds a string of Base64 SHA-1 hashes of the app's signing certificates, joined by ":", or
 * returns an empty string if the package or algorithm is unavailable.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureHelper {
    @JvmStatic
    fun computeSignatureHash(ctx: Context): String {
        try {
            val signatures: Array<Signature> =
                ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES).signatures!!

            val sb = StringBuilder()
            val md = MessageDigest.getInstance("SHA1")
            for (signature in signatures) {
                md.update(signature.toByteArray())
                // digest() resets md, so each hash covers one signature only; Base64.DEFAULT ends
                // each entry with a newline.
                sb.append(Base64.encodeToString(md.digest(), Base64.DEFAULT)).append(":")
            }
            if (sb.isNotEmpty()) {
                // Drops the trailing colon.
                sb.setLength(sb.length - 1)
            }
            return sb.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        } catch (e: NoSuchAlgorithmException) {
            return ""
        }
    }
}

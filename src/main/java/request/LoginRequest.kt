/*
 * Builds the login body that the backend tells apart by source. The create overloads fill either
 * the e-mail and password pair or the token and leave the other fields null. The named helpers fix
 * the provider for a token login.
 */
package request

import com.caldarel.android.core.network.request.LoginProvider
import com.google.gson.annotations.SerializedName

/**
 * E-mail logins send the address and password; social logins send the provider's token.
 */
data class LoginRequest(
    @SerializedName("source")
    val source: LoginProvider,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("token")
    val token: String? = null
) {
    companion object {
        val SOURCE_VK = LoginProvider.VK
    }
}

/**
 * Always tagged as a native login, with token left null.
 */
fun LoginRequest.Companion.create(email: String, password: String) =
    LoginRequest(LoginProvider.Native, email, password)

/**
 * Gson leaves null fields out by default, so a token login sends only source and token.
 */
fun LoginRequest.Companion.create(source: LoginProvider, token: String) =
    LoginRequest(source, token = token)

fun LoginRequest.Companion.forGoogle(idToken: String) = create(LoginProvider.Google, idToken)

fun LoginRequest.Companion.forFacebook(accessToken: String) = create(LoginProvider.Facebook, accessToken)

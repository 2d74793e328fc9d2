/*
 * LoginProvider lists the sign-in providers, and Gson reads and writes each one as its lowercase
 * name, such as vkontakte for VK.
 */
package com.caldarel.android.core.network.request

import com.google.gson.annotations.SerializedName

enum class LoginProvider {
    @SerializedName("native")
    Native,

    @SerializedName("google")
    Google,

    @SerializedName("facebook")
    Facebook,

    @SerializedName("vkontakte")
    VK
}

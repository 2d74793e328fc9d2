package com.caldarel.android.core.network.request

import k9.c_2

enum class LoginProvider {
    @c_2("native")
    Native,

    @c_2("google")
    Google,

    @c_2("facebook")
    Facebook,

    /**
     * This constant is tagged "vkontakte", not with its own name.
     */
    @c_2("vkontakte")
    VK
}

package com.caldarel.android.core.model

import k9.c_2

data class LoginData(
        @c_2("user")
        val user: User,
        @c_2("accessToken")
        val accessToken: String,
        @c_2("refreshToken")
        val refreshToken: String,
        @c_2("isRegistration")
        val isRegistration: Boolean?
)

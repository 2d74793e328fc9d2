/*
 * Gson-mapped login response bundling the User with access and refresh token strings.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

/**
 * isRegistration is a nullable Boolean, so callers must handle null as well as true and false.
 */
data class LoginData(
        @SerializedName("user")
        val user: User,
        @SerializedName("accessToken")
        val accessToken: String,
        @SerializedName("refreshToken")
        val refreshToken: String,
        @SerializedName("isRegistration")
        val isRegistration: Boolean?
)

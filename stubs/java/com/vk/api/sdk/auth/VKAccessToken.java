/*
 * Stand-in for the VK SDK's access token (com.vk:android-sdk-core, not served here); see VK.
 */
package com.vk.api.sdk.auth;

public final class VKAccessToken {
    private final String accessToken;

    public VKAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}

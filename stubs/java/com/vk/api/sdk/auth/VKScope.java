/*
 * Stand-in for the VK SDK's access scopes (com.vk:android-sdk-core, not served here). Only the
 * scopes the app asks for.
 */
package com.vk.api.sdk.auth;

public enum VKScope {
    WALL,
    OFFLINE
}

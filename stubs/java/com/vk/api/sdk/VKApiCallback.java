/*
 * Stand-in for the VK SDK's API request callback (com.vk:android-sdk-core, not served here); see
 * VK.execute.
 */
package com.vk.api.sdk;

public interface VKApiCallback<T> {
    void success(T result);

    void fail(Exception error);
}

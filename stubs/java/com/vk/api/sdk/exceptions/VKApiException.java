/*
 * Stand-in for the VK SDK's API error (com.vk:android-sdk-core, not served here); see VK.execute.
 */
package com.vk.api.sdk.exceptions;

public class VKApiException extends Exception {
    public VKApiException(String detailMessage) {
        super(detailMessage);
    }
}

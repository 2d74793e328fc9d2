/*
 * Stand-in for the VK SDK's API request (com.vk:android-sdk-api, not served here): a method name
 * and its parameters; see VK.execute.
 */
package com.vk.api.sdk.requests;

import java.util.LinkedHashMap;
import java.util.Map;

public class VKRequest<T> {
    private final String method;
    private final Map<String, String> params = new LinkedHashMap<>();

    public VKRequest(String method) {
        this.method = method;
    }

    public VKRequest<T> addParam(String name, String value) {
        params.put(name, value);
        return this;
    }

    @Override
    public String toString() {
        return method + params;
    }
}

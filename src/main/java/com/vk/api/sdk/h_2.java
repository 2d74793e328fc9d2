/*
 * Turns a raw API response string into a typed Result and throws VKApiException when that fails.
 */
package com.vk.api.sdk;

import com.vk.api.sdk.exceptions.VKApiException;

public interface h_2<Result> {

    public Result parse(String response) throws VKApiException;

}

/*
 * Stand-in for the Amplitude Android SDK (com.amplitude:android-sdk), which the registry here does
 * not serve. Only the members the app calls.
 */
package com.amplitude.api;

public final class Amplitude {
    private static final AmplitudeClient instance = new AmplitudeClient();

    private Amplitude() {
    }

    public static AmplitudeClient getInstance() {
        return instance;
    }
}

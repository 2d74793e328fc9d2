/*
 * Stand-in for the AppsFlyer SDK's conversion listener (com.appsflyer:af-android-sdk); see
 * AppsFlyerLib. The app passes none, so it has no members here.
 */
package com.appsflyer;

public interface AppsFlyerConversionListener {
}

/*
 * Stand-in for Play services' availability check (play-services-base, left out with Google
 * Sign-In: its jar holds Google Sign-In's account and options classes too). The Google services
 * the app uses here, sign-in and Smart Lock, are the stand-ins beside it, which are always there.
 * Only the members the app calls.
 */
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // Always SUCCESS here, while the library returns other codes when Play services are
        // missing or out of date.
        return ConnectionResult.SUCCESS;
    }
}

/*
 * Stand-in for the Google Mobile Ads SDK's ad request (play-services-ads 20+, not served here).
 * Only the members the app calls; the app's requests carry no targeting.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

/*
 * Stand-in for the Google Mobile Ads SDK's native ad options (play-services-ads 20+, not served
 * here). Only the members the app calls.
 */
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    public static final int NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE = 2;

    private final int mediaAspectRatio;

    private NativeAdOptions(int mediaAspectRatio) {
        this.mediaAspectRatio = mediaAspectRatio;
    }

    public static final class Builder {
        private int mediaAspectRatio;

        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(mediaAspectRatio);
        }
    }
}

/*
 * Stand-in for the Google Mobile Ads SDK's signal query (play-services-ads 20+, not served here).
 * Only the member the app calls; the stand-in never generates one.
 */
package com.google.android.gms.ads.query;

public abstract class QueryInfo {

    public abstract String getQuery();
}

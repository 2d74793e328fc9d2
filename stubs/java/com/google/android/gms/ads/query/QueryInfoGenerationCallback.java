/*
 * Stand-in for the Google Mobile Ads SDK's signal query callback (play-services-ads 20+, not served
 * here); see QueryInfo.
 */
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {

    public abstract void onFailure(String error);

    public abstract void onSuccess(QueryInfo queryInfo);
}

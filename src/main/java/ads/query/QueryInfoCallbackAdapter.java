/*
 * Forwards the results of ad query-info generation to an AdQueryCallback, adding the ad unit id
 * given at construction to each success.
 */
package ads.query;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import adcallback.AdQueryCallback;

public class QueryInfoCallbackAdapter extends QueryInfoGenerationCallback {
    private String adUnitId;
    private AdQueryCallback callback;

    public QueryInfoCallbackAdapter(String adUnitId, AdQueryCallback callback) {
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    @Override
    public void onFailure(String error) {
        callback.onFailure(error);
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        // The query string is pulled out here, and the whole QueryInfo is passed on as well.
        callback.onQueryReady(adUnitId, queryInfo.getQuery(), queryInfo);
    }
}

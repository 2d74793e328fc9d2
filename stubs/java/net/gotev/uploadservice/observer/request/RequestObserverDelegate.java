/*
 * Stand-in for Upload Service 4.x's observer callbacks (net.gotev:uploadservice, not served here in
 * 4.x); see RequestObserver. All are called on the main thread; onCompleted comes last, after
 * onSuccess or onError.
 */
package net.gotev.uploadservice.observer.request;

import android.content.Context;
import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.network.ServerResponse;

public interface RequestObserverDelegate {
    void onProgress(Context context, UploadInfo uploadInfo);

    void onSuccess(Context context, UploadInfo uploadInfo, ServerResponse serverResponse);

    void onError(Context context, UploadInfo uploadInfo, Throwable exception);

    /**
     * The library's delegate also has onCompletedWhileNotObserving, which this one lacks and never
     * calls.
     */
    void onCompleted(Context context, UploadInfo uploadInfo);
}

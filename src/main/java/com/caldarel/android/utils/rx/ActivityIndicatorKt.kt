/*
 * Extension that lets a chain register itself with an ActivityIndicator.
 */
package com.caldarel.android.utils.rx

import rx.Observable

fun <T> Observable<T>.trackLoading(activityIndicator: ActivityIndicator): Observable<T> {
    return activityIndicator.track(this)
}

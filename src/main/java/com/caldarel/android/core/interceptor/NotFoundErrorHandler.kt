/*
 * Maps a load error for one article to a placeholder: HTTP 404 or 410 gives a not-found article,
 * 451 gives a different placeholder, and any other error is re-emitted unchanged.
 */
package com.caldarel.android.core.interceptor

import app.extensions.hasHttpCode
import com.caldarel.android.core.model.Article
import rx.Observable

internal class NotFoundErrorHandler(private val articleId: Long) : (Throwable) -> Observable<out Article> {
	override operator fun invoke(error: Throwable): Observable<out Article> = when {
		error.hasHttpCode(404, 410) -> Observable.just(Article.notFound(articleId))
		error.hasHttpCode(451) -> Observable.just(Article.notComplaint(articleId))
		else -> Observable.error(error)
	}
}
